/*
 * Holds compile-time codes and three string constants shared across the app. The codes fall into
 * two families, TAG_ and ID_. Values are unique within each family, but the two families reuse the
 * same numbers, so a bare number does not say which family it came from. Because each member is
 * const val, Kotlin copies the value into every place that reads it.
 */
package com.allero.catin.data

object Constant {
    const val DATABASE_NAME = "catin_db"
    const val username = "demo_user"
    const val password = "YOUR_PASSWORD"

    /**
     * One of only four negative TAG_ codes, together with TAG_STATUS, TAG_INGIN_HAMIL and
     * TAG_PERNAH_HAMIL.
     */
    const val TAG_STATUS_PUS = -187

    //PUS
    const val TAG_USIA = 1

    const val TAG_STATUS = -1

    //SKRINING
    const val TAG_ANEMIA = 6
    const val TAG_JUMLAH_ANAK = 2
    const val TAG_JARAK_ANTAR_KEHAMILAN = 3
    const val TAG_RIWAYAT_OBSTRETIC = 7
    const val TAG_KEK = 5
    const val TAG_PENYAKIT_KRONIS = 8
    const val TAG_PENYAKIT_MENULAR = 9
    const val TAG_TALASEMIA_HEMOFILIA_LAKI2 = 10
    const val TAG_TALASEMIA_HEMOFILIA_PEREMPUAN = 11

    /**
     * These twenty codes cover 1001 through 1020 with no gap, though they are not declared in
     * numeric order, so a new code here must start at 1021 or go elsewhere.
     */
    const val TAG_SAKIT_KEPALA = 1001
    const val TAG_TIDAK_LELAP = 1003
    const val TAG_NAFSU_MAKAN = 1002
    const val TAG_PENCERNAAN = 1007
    const val TAG_CEMAS= 1005
    const val TAG_TAKUT= 1004
    const val TAG_TANGAN_GEMETAR = 1006
    const val TAG_NANGIS = 1010
    const val TAG_TIDAK_BAHAGIA= 1009
    const val TAG_BERPIKIR_JERNIH = 1008
    const val TAG_AKTIVITAS_HARI = 1011
    const val TAG_KEPUTUSAN = 1012
    const val TAG_TERBENGKALAI = 1013
    const val TAG_PERAN_KEHIDUPAN = 1014
    const val TAG_MINAT_HAL = 1015
    const val TAG_BERHARGA = 1016
    const val TAG_AKHIRI_HIDUP = 1017
    const val TAG_LELAH_SEPANJANG_WAKTU = 1018
    const val TAG_PERUT = 1019
    const val TAG_MUDAH_LELAH = 1020

    /**
     * With the two groups below, these codes fill 82 through 102 except 96, so inside that range
     * only 96 is still free.
     */
    const val TAG_TBPARU_LK = 92
    const val TAG_TBPARU = 93
    const val TAG_HEPATITIS = 94
    const val TAG_SIFILIS = 95
    const val TAG_HEPATITIS_LK = 100
    const val TAG_SIFILIS_LK = 101
    const val TAG_HIV = 97
    const val TAG_HIV_LK = 102

    const val TAG_GINJAL = 86
    const val TAG_GONDOK = 87
    const val TAG_AUTO_IMUN = 88
    const val TAG_HIPERKOAGULASI = 89

    const val TAG_JANTUNG = 84
    const val TAG_DIABETES = 83
    const val TAG_MALARIA = 90
    const val TAG_HIPERTENSI = 82
    const val TAG_ASMA = 85
    const val TAG_TORCH = 91
    const val TAG_KANKER = 99
    const val TAG_MENTAL = 98

    //IMT
    const val TAG_IMT_TINGGI = 41
    /**
     * Pairs with TAG_IMT_TINGGI as the consecutive codes 41 and 42.
     */
    const val TAG_IMT_BERAT = 42

    //PRE HAMIL
    const val TAG_HAMIL_TERAKHIR = 1888
    const val TAG_INGIN_HAMIL = -17
    const val TAG_PERNAH_HAMIL = -2
    const val TAG_KONTRASEPSI = 20



    const val TAG_NAMA = 12
    const val TAG_NAMA_SUAMI = 13
    const val TAG_TGL_LAHIR = 16

    const val TAG_NIK = 120

    const val TAG_SEDANG_HAMIL = 17

    const val TAG_ALAMAT_TAMBAHAN = 133
    const val TAG_NO_HP = 1200
    const val TAG_RELIGIONS = 1201
    const val TAG_PEKERJAAN = 1202
    const val TAG_PENDIDIKAN = 1203

    /**
     * ID_ codes restart at 1, so ID_LOWER_20 shares the value 1 with TAG_USIA, and
     * ID_UPPER_35_AND_BLM_PUNYA_ANAK shares 2 with TAG_JUMLAH_ANAK.
     */
    const val ID_LOWER_20 = 1
    const val ID_UPPER_35_AND_BLM_PUNYA_ANAK = 2
    const val ID_UPPER_35_AND_JUMLAH_ANAK_UPPER_2 = 3
    const val ID_JUMLAH_ANAK_UPPER_2 = 4
    const val ID_JARAK_ANTAR_KEHAMILAN_LOWER_2 = 5
    const val ID_TINGGI_BADAN_LOWER_145 = 6
    const val ID_IMT_LOWER_18_5 = 7
    const val ID_IMT_UPPER_25_AND_LOWER_27 = 8
    const val ID_LINGKAR_LENGAN_ATAS_LOWER_23_5 = 9
    const val ID_HB_LOWER_12_AND_CATIN = 10
    const val ID_HB_LOWER_12 = 11
    const val ID_RIWAYAT_PERSALINAN_BURUK = 12
    const val ID_KRONIS_TERKONTROL = 13
    const val ID_KRONIS_TIDAK_TERKONTROL = 14
    const val ID_TB_MALARIA_IMS = 15
    const val ID_HIV_HEP_B_TERKONTROL = 16
    const val ID_HIV_HEP_B_TIDAK_TERKONTROL = 17
    const val ID_PEREMPUAN_PENDERITA_TALASEMIA = 18
    const val ID_PEREMPUAN_PEMBAWA_AND_LK2_TALASEMIA = 19
    const val ID_PEREMPUAN_PEMBAWA_OR_LK2_TALASEMIA = 20
    const val ID_PEREMPUAN_PEMBAWA_OR_LK2_HEMOFILIA = 21
    const val ID_HB_TIDAK_TAHU = 22

    /**
     * 23 is unassigned, so the sequence jumps from 22 to 24.
     */
    const val ID_IMT_UPPER_27 = 24
    const val ID_UPPER_35 = 25
    /**
     * The only negative ID_ code, and the negation of ID_UPPER_35 (25 becomes -25).
     */
    const val ID_UPPER_35_SEMI = -25
}
