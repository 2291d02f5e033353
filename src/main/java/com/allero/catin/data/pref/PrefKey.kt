/*
 * Collects fixed string constants in a companion object so other code reads them as PrefKey.NAME
 * without ever creating a PrefKey, and the class holds no state or behaviour. Because each one is
 * a const val, its value is inlined at compile time into every place that uses it, so a changed
 * value only reaches code that is rebuilt against it.
 */
package com.allero.catin.data.pref

class PrefKey {
    /**
     * All values below are distinct. A new constant must not reuse an existing string, or two
     * names would address the same entry.
     */
    companion object {
        const val DATA_OTP_NEW_TOKEN = "KMJLNHU"
        const val COOKIE_PREF = "WQEWQRDWQEFQWE"
        const val TOKEN_PREF = "YUIGDFFGESASDD"
        const val DATA_EMAIL_TEMP = "JHNGU"
        const val DATA_HP_TEMP = "JHNGUSSDF"

        const val DATA_PASSWORD_TEMP = "JHNGUSFDS"

        const val SPINNER_LABEL = "label"
        const val SPINNER_KEY = "key"

        const val PDU_STATUS = "GFKLAKLFMASKLD"

        //user
        const val USER_USERNAME = "OLKJKHJBDY"

        const val USER_ACCESS_TOKEN = "SDQGDGDG"
        const val USER_PASSWORD = "GIUIUHUH"


        // cache permohonan baru
        const val PB_ID_JENIS_NIB = "ONJAENIASNIASBSDJ"
        const val PB_ID_NIB_KBLI = "ONNIBKABLIBSDJ"
        const val PB_KD_RESIKO = "WRKDIDAREAOSIKOSDJ"
        const val PB_KETERANGAN_RESIKO = "PGBKEETHEHRANGFGANRFEAASIKFWORW"
        const val PB_ID_RESIKO = "WRFDSISDAUPRESIKOSBSDJ"
        const val PB_ID_PRODUK = "WRFDSASIDAPRODUKSBSDJ"
        const val PB_ID_PROYEK = "ONJAEIDSHPDROSJYEKBSDJ"
        const val PB_ID_LOKASI_TERPILIH = "YUIGOUKKKUYSDFADEEIGUUI"
        const val PB_ID_PERMOHONAN = "OIIDPERAMAOHAAONANOH"
        const val PB_EDIT_PRODUK_TEMP = "YUIGOUKKKUYIGUUI"
        const val PB_KETERANGAN_SKALA_USAHA = "ERKETERANGRTSKALATESAH"

        const val PB_EDIT_KEGIATAN_USAHA_FLAG = "JKNHGBHJU"
        /**
         * These two values differ only by the NO_ part and both begin with "PB_". Comparisons
         * against them must match the whole string, since "PB_NO_PREFILL" does not start with
         * "PB_PREFILL".
         */
        const val PB_EDIT_KEGIATAN_USAHA_FLAG_PREFILL = "PB_PREFILL"
        const val PB_EDIT_KEGIATAN_USAHA_FLAG_NO_PREFILL = "PB_NO_PREFILL"


        const val PB_PARAMETER_LINGKUNGAN = "DFASDSAFDGVASFASDFDSA"
        const val PB_DOKUMEN_LINGKUNGAN = "DASDASDASDASFASF"

        // cache profile
        const val PROFILE_ID = "OIHIOHIOHIOHIOH"
        const val PROFILE_NAMA = "JHFUIGHRTK"
        const val PROFILE_ALAMAT = "LIOHBNLIKHBN"
        const val PROFILE_PHONE = "PHKUIGHRTN"
        const val PROFILE_EMAIL = "DJFPOEJHEJQFP"
        const val PROFILE_NOMOR_IDENTITAS = "HIUFKSGHEUIB"

        const val NET_ERROR = "LEDNKOFBNWEIB"


        const val INTRO_SPALSH = "LSLASHENABEP"



        const val PB_ID_PROYEK_LOKASI = "SCPROYEKLOKASIQCJ"
    }
}
