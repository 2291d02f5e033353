/*
 * Gson-mapped payload of twenty-three nullable Strings, one non-null Double and two nested disease
 * records, each written under the JSON key in its @SerializedName. The JSON keys are mostly
 * snake_case, but the two nested records use the camelCase keys dataPenyakitPerempuan and
 * dataPenyakitSuami, which must stay exactly as written. Measurements such as berat and tinggi are
 * carried as strings, while imt is the only numeric field.
 */
package com.allero.catin.data.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * imt is a non-null Double, so it is always serialized as a JSON number. Gson fills fields
 * directly and this class has no no-arg constructor, so when the key is absent on deserialization
 * imt is left at 0.0.
 */
class DataSend(
    @field:SerializedName("tgl_lahir") @field:Expose var tglLahir: String?,
    @field:SerializedName("sedang_hamil") @field:Expose var sedangHamil: String?,
    @field:SerializedName("nama_depan") @field:Expose var namaDepan: String?,
    @field:SerializedName("id_tempat_lahir") @field:Expose var idTempatLahir: String?,
    @field:SerializedName("nama_belakang") @field:Expose var namaBelakang: String?,
    @field:SerializedName("nik") @field:Expose var nik: String?,
    @field:SerializedName("nama_suami") @field:Expose var namaSuami: String?,
    @field:SerializedName("id_provinsi_domisili") @field:Expose var idProvinsiDomisili: String?,
    @field:SerializedName("id_kabupaten_domisili") @field:Expose var idKabupatenDomisili: String?,
    @field:SerializedName("id_kecamatan_domisili") @field:Expose var idKecamatanDomisili: String?,
    @field:SerializedName("id_desa_domisili") @field:Expose var idDesaDomisili: String?,
    @field:SerializedName("jenis_kelamin") @field:Expose var jenisKelamin: String?,
    @field:SerializedName("kontrasepsi") @field:Expose var kontrasepsi: String?,
    @field:SerializedName("jml_anak") @field:Expose var jmlAnak: String?,
    @field:SerializedName("jarak_antar_kehamilan") @field:Expose var jarakAntarKehamilan: String?,
    @field:SerializedName("berat") @field:Expose var berat: String?,
    @field:SerializedName("tinggi") @field:Expose var tinggi: String?,
    @field:SerializedName("imt") @field:Expose var imt: Double,
    @field:SerializedName("lila") @field:Expose var lila: String?,
    @field:SerializedName("tgl_hamil") @field:Expose var tglHamil: String?,
    @field:SerializedName("dataPenyakitPerempuan") @field:Expose var dataPenyakitPerempuan: DataPenyakitPerempuan?,
    @field:SerializedName("dataPenyakitSuami") @field:Expose var dataPenyakitSuami: DataPenyakitSuami?,
    @field:SerializedName("riwayat_kehamilan_sebelumnya") @field:Expose var riwayatKehamilanSebelumnya: String?,
    @field:SerializedName("deskripsi") @field:Expose var deskripsi: String?,
    @field:SerializedName("indikator_warna") @field:Expose var indikatorWarna: String?,
    @field:SerializedName("no_hp") @field:Expose var noHp: String?
)
