/*
 * Gson-mapped record of four nullable Strings that DataSend nests under dataPenyakitSuami; its
 * tb_paru, hepatitis and talasemia_hemofilia keys repeat those of DataPenyakitPerempuan.
 */
package com.allero.catin.data.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DataPenyakitSuami(
    @field:SerializedName("tb_paru") @field:Expose var tbParu: String?,
    @field:SerializedName("hepatitis") @field:Expose var hepatitis: String?,
    @field:SerializedName("ims") @field:Expose var ims: String?,
    @field:SerializedName("talasemia_hemofilia") @field:Expose var talasemiaHemofilia: String?
)
