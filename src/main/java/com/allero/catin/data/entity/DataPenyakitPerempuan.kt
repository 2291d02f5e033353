/*
 * Gson-mapped record of seventeen nullable String fields, each bound to a snake_case JSON key by
 * @SerializedName. The @field: target puts the annotations on the backing fields, which Gson reads
 * by reflection. DataSend nests one instance under the key dataPenyakitPerempuan.
 */
package com.allero.catin.data.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter is required but nullable, so callers pass null for unknown values.
 * Gson leaves null fields out of its output unless serializeNulls is enabled.
 */
class DataPenyakitPerempuan(
    @field:SerializedName("hipertensi") @field:Expose var hipertensi: String?,
    @field:SerializedName("diabetes") @field:Expose var diabetes: String?,
    @field:SerializedName("jantung") @field:Expose var jantung: String?,
    @field:SerializedName("asma") @field:Expose var asma: String?,
    @field:SerializedName("ginjal") @field:Expose var ginjal: String?,
    @field:SerializedName("gondok") @field:Expose var gondok: String?,
    @field:SerializedName("auto_imun") @field:Expose var autoImun: String?,
    @field:SerializedName("hiperkoagulasi") @field:Expose var hiperkoagulasi: String?,
    @field:SerializedName("malaria") @field:Expose var malaria: String?,
    @field:SerializedName("torch") @field:Expose var torch: String?,
    @field:SerializedName("tb_paru") @field:Expose var tbParu: String?,
    @field:SerializedName("hepatitis") @field:Expose var hepatitis: String?,
    @field:SerializedName("sifilis") @field:Expose var sifilis: String?,
    @field:SerializedName("hiv") @field:Expose var hiv: String?,
    @field:SerializedName("mental") @field:Expose var mental: String?,
    @field:SerializedName("kanker") @field:Expose var kanker: String?,
    @field:SerializedName("talasemia_hemofilia") @field:Expose var talasemiaHemofilia: String?
)
