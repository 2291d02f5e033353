/*
 * Runs the screening screen. A main form collects the woman's and husband's answers, and a second
 * form on a bottom sheet adds pregnancy history once earlier pregnancy is answered Pernah.
 * Spinners filled in a chain from the ekohort server give the region, and each selection loads the
 * level below it, signing in first when no token is stored. Confirming turns the answers into
 * response ids, looks them up in the local database, and lets the worst response type choose the
 * headline, icon and colour. The same answers are then packed into a DataSend record and posted.
 * Values are read back only by the tags set during setup, so responseIds and dataSend depend on
 * those tags.
 */
package com.allero.catin.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SimpleAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.allero.catin.R
import com.allero.catin.data.Constant
import com.allero.catin.data._R
import com.allero.catin.data.entity.DataPenyakitPerempuan
import com.allero.catin.data.entity.DataPenyakitSuami
import com.allero.catin.data.entity.DataSend
import com.allero.catin.data.entity.Province
import com.allero.catin.data.localdb.AppDatabase
import com.allero.catin.data.net.RRepo
import com.allero.catin.data.pref.PrefKey
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.riddhimanadib.formmaster.FormBuilder
import me.riddhimanadib.formmaster.listener.OnFormElementValueChangedListener
import me.riddhimanadib.formmaster.model.BaseFormElement
import me.riddhimanadib.formmaster.model.FormElement
import me.riddhimanadib.formmaster.model.FormElementPickerDate
import me.riddhimanadib.formmaster.model.FormElementPickerMulti
import me.riddhimanadib.formmaster.model.FormElementPickerSingle
import me.riddhimanadib.formmaster.model.FormElementSwitch
import me.riddhimanadib.formmaster.model.FormElementTextNumber
import me.riddhimanadib.formmaster.model.FormElementTextSingleLine
import me.riddhimanadib.formmaster.model.FormHeader
import kotlin.math.pow

/**
 * The screening: the region is picked from lists of the ekohort server, the form gives the same
 * result as the readiness check where the answers are the same, and the record is sent to the
 * server.
 */
class PregScreeningActivity : AppCompatActivity(), OnFormElementValueChangedListener {

    var coordinatorLayout: CoordinatorLayout? = null
    var mainFormBuilder: FormBuilder? = null
    /**
     * This form is validated and read only when earlier pregnancy is answered Pernah.
     */
    var tertiaryFormBuilder: FormBuilder? = null
    var regionSheetBehavior: BottomSheetBehavior<*>? = null
    var tertiarySheetBehavior: BottomSheetBehavior<*>? = null
    var resultSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * confirm fills this adapter with the responses it looks up.
     */
    var listResponseAdapter = ListResponseAdapter()
    var progressDialog: AlertDialog? = null
    var db: AppDatabase? = null

    private lateinit var spinnerProvinsi: AppCompatSpinner
    private lateinit var spinnerKabupaten: AppCompatSpinner
    private lateinit var spinnerKecamatan: AppCompatSpinner
    private lateinit var spinnerDesa: AppCompatSpinner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preg_screening)

        coordinatorLayout = findViewById(R.id.coordinatorLayout)
        db = AppDatabase.getInstance(this)
        // The dialog must exist before setupRegion, because its first fetch shows the dialog
        // straight away.
        progressDialog = _R.progress(this).create()
        findViewById<RecyclerView>(R.id.rv_response).apply {
            layoutManager = LinearLayoutManager(this@PregScreeningActivity)
            adapter = listResponseAdapter
        }

        setupMainForm()
        setupTertiaryForm()
        setupSheets()
        setupRegion()

        findViewById<ImageView>(R.id.back_btn).setOnClickListener { onBackPressed() }
        findViewById<Button>(R.id.confirm_check_screening).setOnClickListener { confirm() }
    }

    private fun setupMainForm() {
        // This activity is passed as the listener, so changes in the main form reach
        // onValueChanged. The tertiary form is built without a listener.
        mainFormBuilder = FormBuilder(this, findViewById(R.id.rv_main_form), this)
        val tidakAda = getString(R.string.tidak_ada)
        // The woman's and the husband's multi pickers share this list. responseIds compares their
        // chosen entries with these same strings.
        val talasemiaOptions = listOf(
            getString(R.string.pembawa_hemofilia), getString(R.string.penderita_hemofilia),
            getString(R.string.pembawa_talasemia), getString(R.string.penderita_talasemia), tidakAda
        )
        val elements = ArrayList<BaseFormElement>()
        elements.apply {
            add(FormHeader.createInstance(getString(R.string.informasi_perempuan)))
            add(text(FormElementTextNumber.createInstance(), Constant.TAG_NIK, R.string.nik, true))
            add(text(FormElementTextSingleLine.createInstance(), Constant.TAG_NAMA, R.string.nama_lengkap, true))
            add(text(FormElementPickerDate.createInstance(), Constant.TAG_TGL_LAHIR, R.string.tanggal_lahir, true))
            add(text(FormElementTextNumber.createInstance(), Constant.TAG_NO_HP, R.string.no_hp, false))
            add(text(FormElementTextSingleLine.createInstance(), Constant.TAG_NAMA_SUAMI, R.string.nama_suami, false))
            add(switch(Constant.TAG_STATUS, R.string.calon_pengantin))
            add(picker(Constant.TAG_USIA, R.string.usia, R.string.lower_20_tahun, R.string.antara_20_sampai_35_tahun, R.string.upper_35_tahun))
            add(switch(Constant.TAG_SEDANG_HAMIL, R.string.sedang_hamil))
            add(switch(Constant.TAG_KONTRASEPSI, R.string.kontrasepsi))
            add(picker(Constant.TAG_PERNAH_HAMIL, R.string.pernah_hamil, R.string.pernah, R.string.tidak_pernah))
            // Height and weight are number fields, but confirm still parses them with toIntOrNull,
            // so a decimal entry is rejected there.
            add(text(FormElementTextNumber.createInstance(), Constant.TAG_IMT_TINGGI, R.string.tinggi_badan, true).setHint(getString(R.string.cm)))
            add(text(FormElementTextNumber.createInstance(), Constant.TAG_IMT_BERAT, R.string.berat_badan, true).setHint(getString(R.string.kg)))
            add(picker(Constant.TAG_KEK, R.string.lingkar_lengan_atas, R.string.upper_23_5_cm, R.string.lower_23_5_cm))
            add(picker(Constant.TAG_ANEMIA, R.string.kadar_hb, R.string.hb_upper_12, R.string.hb_lower_12, R.string.tidak_tahu))
            add(FormHeader.createInstance(getString(R.string.penyakit_tidak_menular_kronis)))
            add(disease(Constant.TAG_HIPERTENSI, R.string.hipertensi, true))
            add(disease(Constant.TAG_DIABETES, R.string.diabetes_melitus, true))
            add(disease(Constant.TAG_MENTAL, R.string.masalah_kejiwaan, true))
            add(disease(Constant.TAG_ASMA, R.string.asma, true))
            add(disease(Constant.TAG_AUTO_IMUN, R.string.penyakit_auto_imun))
            add(disease(Constant.TAG_KANKER, R.string.kanker))
            add(disease(Constant.TAG_GINJAL, R.string.penyakit_ginjal_kronis))
            add(disease(Constant.TAG_JANTUNG, R.string.penyakit_jantung))
            add(disease(Constant.TAG_GONDOK, R.string.gondok))
            add(disease(Constant.TAG_HIPERKOAGULASI, R.string.hiperkoagulasi))
            // A multi picker's value is the chosen options joined by ", ". responseIds splits the
            // value on that separator.
            add(multi(Constant.TAG_TALASEMIA_HEMOFILIA_PEREMPUAN, R.string.talasemia_hemofilia_pr, talasemiaOptions))
            add(FormHeader.createInstance(getString(R.string.penyakit_menular)))
            add(disease(Constant.TAG_TBPARU, R.string.tb_paru))
            add(disease(Constant.TAG_MALARIA, R.string.malaria))
            add(disease(Constant.TAG_SIFILIS, R.string.sifilis))
            // HIV and hepatitis B, for both the woman and the husband, are in MENULAR_TERKONTROL,
            // so their controlled option uses the tersurpresi suffix instead of _terkontrol.
            add(disease(Constant.TAG_HEPATITIS, R.string.hep_b, true))
            add(disease(Constant.TAG_HIV, R.string.hiv, true))
            add(disease(Constant.TAG_TORCH, R.string.torch))
            add(FormHeader.createInstance(getString(R.string.informasi_lk2)))
            add(multi(Constant.TAG_TALASEMIA_HEMOFILIA_LAKI2, R.string.telasemia_hemofilia_lk, talasemiaOptions))
            add(disease(Constant.TAG_TBPARU_LK, R.string.tb_paru))
            add(disease(Constant.TAG_HEPATITIS_LK, R.string.hep_b, true))
            add(disease(Constant.TAG_SIFILIS_LK, R.string.sifilis))
        }
        mainFormBuilder!!.addFormElements(elements)
    }

    private fun setupTertiaryForm() {
        tertiaryFormBuilder = FormBuilder(this, findViewById(R.id.rv_tertiary_form))
        val riwayatObsOptions = listOf(
            R.string.kematian_janin_dalam_rahim, R.string.keguguran_berulang, R.string.pre_eklamasi,
            R.string.pendarahan, R.string.seksio, R.string.tidak_ada
        ).map { getString(it) }
        tertiaryFormBuilder!!.addFormElements(arrayListOf<BaseFormElement>(
            picker(Constant.TAG_JUMLAH_ANAK, R.string.jumlah_anak, R.string.lower_dua_orang, R.string.upper_dua_orang, R.string.belum_punya_anak),
            picker(Constant.TAG_JARAK_ANTAR_KEHAMILAN, R.string.waktu_persalinan_terakhir, R.string.upper_dua_tahun_lalu, R.string.lower_dua_tahun_lalu, R.string.belum_pernah_melakukan_persalinan),
            multi(Constant.TAG_RIWAYAT_OBSTRETIC, R.string.riwayat_kehamilan_sebelumnya, riwayatObsOptions),
            text(FormElementPickerDate.createInstance(), Constant.TAG_HAMIL_TERAKHIR, R.string.tanggal_hamil_terakhir, false)
        ))
    }

    /**
     * The method is generic over the element's own type, so the chained setters return that type.
     * This lets callers keep chaining, for example setHint on a number field.
     */
    private fun <T : FormElement<T>> text(element: T, tag: Int, title: Int, required: Boolean) =
        element.setTag(tag).setTitle(getString(title)).setRequired(required)

    private fun switch(tag: Int, title: Int) = FormElementSwitch.createInstance().setTag(tag)
        .setTitle(getString(title)).setSwitchTexts(getString(R.string.ya), getString(R.string.tidak))

    /**
     * Options are resolved from the string ids in the order given. Every single picker built here
     * is required.
     */
    private fun picker(tag: Int, title: Int, vararg options: Int) = FormElementPickerSingle.createInstance()
        .setTag(tag).setTitle(getString(title)).setPickerTitle(getString(title))
        .setOptions(options.map { getString(it) }).setRequired(true)

    private fun multi(tag: Int, title: Int, options: List<String>) = FormElementPickerMulti.createInstance()
        .setTag(tag).setTitle(getString(title)).setPickerTitle(getString(title))
        .setHint(getString(R.string.bisa_dipilih_lebih_dari_satu)).setOptions(options).setRequired(true)

    /**
     * A disease answered Tidak Ada, the disease's name, or (where it can be controlled) its name
     * with the same suffix as the readiness check's options.
     */
    private fun disease(tag: Int, title: Int, controllable: Boolean = false): BaseFormElement {
        // For a controllable disease such as hipertensi, the options are Tidak Ada, the name, and
        // the name followed by the suffix. For kanker there are only the first two. The value
        // starts as Tidak Ada, so this required picker is already valid when left untouched.
        val name = getString(title)
        val suffix = getString(if (tag in MENULAR_TERKONTROL) R.string.tersurpresi_terkontrol else R.string._terkontrol)
        val options = listOfNotNull(getString(R.string.tidak_ada), name, if (controllable) name + suffix else null)
        return FormElementPickerSingle.createInstance().setTag(tag).setTitle(name).setPickerTitle(name)
            .setOptions(options).setValue(getString(R.string.tidak_ada)).setRequired(true)
    }

    /**
     * The region sheet opens first. The tertiary and result sheets stay hidden until
     * onValueChanged or confirm expands them.
     */
    private fun setupSheets() {
        regionSheetBehavior = BottomSheetBehavior.from(findViewById<LinearLayout>(R.id.region_form_bottom_sheet))
        tertiarySheetBehavior = BottomSheetBehavior.from(findViewById<LinearLayout>(R.id.tertiary_form_bottom_sheet))
        resultSheetBehavior = BottomSheetBehavior.from(findViewById<LinearLayout>(R.id.result_bottom_sheet))
        regionSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        tertiarySheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        resultSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        // This only hides the sheet. The spinner choices are not checked here, and confirm does
        // not check them either.
        findViewById<Button>(R.id.btn_next_region).setOnClickListener {
            regionSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        }
        findViewById<Button>(R.id.btn_next_tertiary).setOnClickListener {
            // The tertiary sheet closes only once every required answer in it is given.
            if (tertiaryFormBuilder!!.isValidForm) {
                tertiarySheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
            } else {
                snackbar(getString(R.string.ada_data_belum_terisi))
            }
        }
    }

    override fun onValueChanged(formElement: BaseFormElement) {
        // The tertiary sheet opens only when Pernah is chosen. Switching back does not hide it,
        // but confirm then ignores the tertiary form.
        if (formElement.tag == Constant.TAG_PERNAH_HAMIL && formElement.value == getString(R.string.pernah)) {
            tertiarySheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Each region list is fetched when the one above it is chosen: provinsi, kabupaten,
     * kecamatan, desa. Signing in comes first where no token is kept.
     */
    private fun setupRegion() {
        spinnerProvinsi = findViewById(R.id.f5_provinsi_spinner)
        spinnerKabupaten = findViewById(R.id.f5_kabkot_spinner)
        spinnerKecamatan = findViewById(R.id.f5_kecamatan_spinner)
        spinnerDesa = findViewById(R.id.f5_desa_spinner)
        // Each listener loads the level below the selected region, which gives the chain provinsi,
        // kabupaten, kecamatan, desa. Each level gets its own exception handler.
        onRegionSelected(spinnerProvinsi) { fetchRegion("kabupaten", it, spinnerKabupaten, FetchKabupatenExceptionHandler(this)) }
        onRegionSelected(spinnerKabupaten) { fetchRegion("kecamatan", it, spinnerKecamatan, FetchKecamatanExceptionHandler(this)) }
        onRegionSelected(spinnerKecamatan) { fetchRegion("desa", it, spinnerDesa, FetchDesaExceptionHandler(this)) }
        // Only the province list is fetched without a parent id.
        fetchRegion("provinsi", null, spinnerProvinsi, FetchProvinsiExceptionHandler(this))
    }

    private fun onRegionSelected(spinner: AppCompatSpinner, fetchNext: (String) -> Unit) {
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Setting a new adapter selects its first row, and that selection fires this listener
            // too. As a result, each list that is filled loads the level below it for its first
            // entry.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // No fetch happens while the spinner has no selected row.
                regionId(spinner)?.let(fetchNext)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * The coroutine runs on the main thread, so the spinner and dialog can be touched directly;
     * rawCall moves the network work onto IO. Failures go to the handler passed in.
     */
    private fun fetchRegion(type: String, parentId: String?, spinner: AppCompatSpinner, handler: CoroutineExceptionHandler) {
        CoroutineScope(Dispatchers.Main + handler).launch {
            _R.progressShow(this@PregScreeningActivity, progressDialog)
            try {
                // rawCall clears the stored token when the server answers 401. The next fetch
                // therefore finds no login and signs in again.
                if (!_R.isLogin(applicationContext)) {
                    val token = RRepo.rawCall(
                        this@PregScreeningActivity, "${RRepo.EKOHORT_URL}/api/login", RRepo.LOGIN, null, null,
                        mutableMapOf<String?, Any?>("username" to Constant.username, "password" to Constant.password), null, false, null
                    ) as String
                    _R.setPref(_R.STRING, PrefKey.USER_ACCESS_TOKEN, token, applicationContext)
                }
                // rawCall returns Any?. For any type other than LOGIN or SEND_DATA, it parses the
                // answer as a list of Province.
                @Suppress("UNCHECKED_CAST")
                val regions = RRepo.rawCall(
                    this@PregScreeningActivity, "${RRepo.EKOHORT_URL}/api/$type", type, token(),
                    parentId?.let { mapOf("parent" to it) }, null, null, true, null
                ) as List<Province>
                // Each row is a map holding a label and a key. Only the label is shown, and
                // regionId reads the key back from the selected row.
                spinner.adapter = SimpleAdapter(
                    this@PregScreeningActivity,
                    regions.map { mapOf(PrefKey.SPINNER_LABEL to it.getName(), PrefKey.SPINNER_KEY to it.id) },
                    R.layout.ref_list_region_item, arrayOf(PrefKey.SPINNER_LABEL), intArrayOf(R.id.itemTextView)
                )
            } finally {
                // The dialog is dismissed even when the call throws. The exception then reaches
                // the coroutine's handler.
                _R.progressDismiss(this@PregScreeningActivity, progressDialog)
            }
        }
    }

    /**
     * The selected item is the row map built by fetchRegion. The result is null when the spinner
     * has no adapter or no selection.
     */
    private fun regionId(spinner: AppCompatSpinner) = (spinner.selectedItem as Map<*, *>?)?.get(PrefKey.SPINNER_KEY) as String?

    private fun token() = _R.getPref(_R.STRING, PrefKey.USER_ACCESS_TOKEN, applicationContext).toString()

    /**
     * Elements are looked up by tag. The builders are created in onCreate, before any caller runs.
     */
    private fun value(tag: Int): String = mainFormBuilder!!.getFormElement(tag).value

    private fun tertiaryValue(tag: Int): String = tertiaryFormBuilder!!.getFormElement(tag).value

    /** The answer, or null where none was given. */
    private fun answer(value: String): String? = value.ifEmpty { null }

    /**
     * The steps run in order: check the forms, parse height and weight, compute the body mass
     * index, look up the responses, show the result sheet, and send the record.
     */
    private fun confirm() {
        val pernahHamil = value(Constant.TAG_PERNAH_HAMIL) == getString(R.string.pernah)
        // The tertiary form counts only when earlier pregnancy is Pernah. In that case both forms
        // must be valid.
        if (!mainFormBuilder!!.isValidForm || (pernahHamil && !tertiaryFormBuilder!!.isValidForm)) {
            snackbar(getString(R.string.ada_data_belum_terisi))
            return
        }
        // Whole numbers only. An empty entry or a value such as "160.5" becomes null and stops
        // here with a message.
        val tinggi = value(Constant.TAG_IMT_TINGGI).toIntOrNull()
        val berat = value(Constant.TAG_IMT_BERAT).toIntOrNull()
        if (tinggi == null || berat == null) {
            snackbar(getString(R.string.invalid_number_format) + "[${getString(R.string.berat_badan)}/${getString(R.string.tinggi_badan)}]")
            return
        }
        // Height is converted from centimetres to metres with double division. For example, weight
        // 60 and height 160 give 60 / 1.6² = 60 / 2.56 ≈ 23.44.
        val imt = berat / (tinggi / 100.0).pow(2)
        val responses = db!!.pregCheckDao().getResponseByBundleId(responseIds(pernahHamil, tinggi, imt))

        // Negatif outranks semi. A single negatif response gives the red result even if semi
        // responses are also present. An empty list, or responses of other types only, gives the
        // green result.
        val (condition, headline, colour) = when {
            responses.any { it.type == getString(R.string.negatif) } -> Triple(R.string.negatif, R.string.maaf_tidak_siap, "merah")
            responses.any { it.type == getString(R.string.semi) } -> Triple(R.string.semi, R.string.perhatian_siap, "kuning")
            else -> Triple(R.string.success, R.string.selamat, "hijau")
        }
        listResponseAdapter.setData(responses, getString(condition))
        findViewById<TextView>(R.id.tv_general_response_res).text = getString(headline)
        findViewById<TextView>(R.id.tv_count_response).apply {
            // The count is hidden when no response applies.
            visibility = if (responses.isEmpty()) View.GONE else View.VISIBLE
            text = getString(R.string.count_response, responses.size.toString())
        }
        findViewById<ImageView>(R.id.iv_general_response).setImageResource(
            when (headline) {
                R.string.maaf_tidak_siap -> R.drawable.ic_baseline_highlight_off_24
                R.string.perhatian_siap -> R.drawable.ic_baseline_error_outline_24
                else -> R.drawable.ic_baseline_check_circle_outline_24
            }
        )
        resultSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED

        // The record is sent whatever the outcome, after the result sheet is shown.
        send(dataSend(pernahHamil, imt, getString(headline), colour))
    }

    /**
     * The response ids, by the readiness check's rules where the answers are the same.
     */
    private fun responseIds(pernahHamil: Boolean, tinggi: Int, imt: Double): MutableList<Int> {
        val ids = mutableListOf<Int>()
        val usia = value(Constant.TAG_USIA)
        val upper35 = usia == getString(R.string.upper_35_tahun)
        // Rules about children, pregnancy spacing and obstetric history apply only when the
        // tertiary form was filled.
        if (pernahHamil) {
            val anak = tertiaryValue(Constant.TAG_JUMLAH_ANAK)
            if (anak == getString(R.string.upper_dua_orang)) ids.add(Constant.ID_JUMLAH_ANAK_UPPER_2)
            if (tertiaryValue(Constant.TAG_JARAK_ANTAR_KEHAMILAN) == getString(R.string.lower_dua_tahun_lalu)) {
                ids.add(Constant.ID_JARAK_ANTAR_KEHAMILAN_LOWER_2)
            }
            if (tertiaryValue(Constant.TAG_RIWAYAT_OBSTRETIC) != getString(R.string.tidak_ada)) {
                ids.add(Constant.ID_RIWAYAT_PERSALINAN_BURUK)
            }
            // Over 35 combined with the number of children adds one of three ids. Any other answer
            // for children adds none.
            if (upper35) when (anak) {
                getString(R.string.lower_dua_orang) -> ids.add(Constant.ID_UPPER_35)
                getString(R.string.belum_punya_anak) -> ids.add(Constant.ID_UPPER_35_AND_BLM_PUNYA_ANAK)
                getString(R.string.upper_dua_orang) -> ids.add(Constant.ID_UPPER_35_AND_JUMLAH_ANAK_UPPER_2)
            }
        }
        // Under 20 adds its own id. Over 35 also adds the semi id, so a woman over 35 who has been
        // pregnant before can get two age-related ids.
        if (usia == getString(R.string.lower_20_tahun)) ids.add(Constant.ID_LOWER_20)
        else if (upper35) ids.add(Constant.ID_UPPER_35_SEMI)

        // The first matching branch wins, and height is checked before the body mass index. For
        // example, height 140 with an index of 30 adds only the height id. An index from 18.5 to
        // 25 inclusive adds nothing, while exactly 27 falls in the 25–27 band.
        when {
            tinggi < 145 -> Constant.ID_TINGGI_BADAN_LOWER_145
            imt < 18.5 -> Constant.ID_IMT_LOWER_18_5
            imt > 25 && imt <= 27 -> Constant.ID_IMT_UPPER_25_AND_LOWER_27
            imt > 27 -> Constant.ID_IMT_UPPER_27
            else -> null
        }?.let { ids.add(it) }
        if (value(Constant.TAG_KEK) == getString(R.string.lower_23_5_cm)) ids.add(Constant.ID_LINGKAR_LENGAN_ATAS_LOWER_23_5)
        // A low Hb level picks a different id for a bride-to-be, judged by whether the status
        // switch reads ya. Answering Tidak Tahu adds its own id.
        when (value(Constant.TAG_ANEMIA)) {
            getString(R.string.hb_lower_12) -> ids.add(
                if (value(Constant.TAG_STATUS) == getString(R.string.ya)) Constant.ID_HB_LOWER_12_AND_CATIN else Constant.ID_HB_LOWER_12
            )
            getString(R.string.tidak_tahu) -> ids.add(Constant.ID_HB_TIDAK_TAHU)
        }

        // Gondok and hiperkoagulasi are not in KRONIS, so they add no id. The whole value must end
        // with the word Terkontrol in this exact case. For example, controlled hipertensi plus
        // plain asma is not all controlled, so it gives the uncontrolled id.
        val kronis = KRONIS.map { value(it) }.filter { it != getString(R.string.tidak_ada) }
        if (kronis.isNotEmpty()) {
            ids.add(
                if (kronis.all { it.matches(Regex("(?s).*\\bTerkontrol\\b")) }) Constant.ID_KRONIS_TERKONTROL
                else Constant.ID_KRONIS_TIDAK_TERKONTROL
            )
        }
        // MENULAR includes the husband's answers, so his diseases add the same ids as hers.
        val menular = MENULAR.map { value(it) }
        if (menular.any { it in listOf(getString(R.string.tb_paru), getString(R.string.malaria), getString(R.string.sifilis)) }) {
            ids.add(Constant.ID_TB_MALARIA_IMS)
        }
        // The regex is case-sensitive and must match the whole value, so only a value ending in
        // the lower-case word terkontrol counts.
        if (menular.any { it.matches(Regex("(?s).*\\bterkontrol\\b")) }) ids.add(Constant.ID_HIV_HEP_B_TERKONTROL)
        // The controlled and uncontrolled ids can both be added, for example when her HIV is
        // controlled but his hepatitis B is answered by name alone.
        if (menular.any { it == getString(R.string.hiv) || it == getString(R.string.hep_b) }) {
            ids.add(Constant.ID_HIV_HEP_B_TIDAK_TERKONTROL)
        }

        // For example, "A, B" becomes [A, B]. The matches below also need each entry to end in the
        // word Talasemia or Hemofilia.
        val perempuan = value(Constant.TAG_TALASEMIA_HEMOFILIA_PEREMPUAN).split(", ")
        val laki2 = value(Constant.TAG_TALASEMIA_HEMOFILIA_LAKI2).split(", ")
        if (getString(R.string.penderita_talasemia) in perempuan) ids.add(Constant.ID_PEREMPUAN_PENDERITA_TALASEMIA)
        val pembawaPerempuan = getString(R.string.pembawa_talasemia) in perempuan
        val talasemiaLaki2 = laki2.any { it.matches(Regex("(?s).*\\bTalasemia\\b")) }
        // A carrier woman with a husband who has any talasemia entry adds the combined id. Only
        // one of the two conditions adds the either-or id instead.
        if (pembawaPerempuan && talasemiaLaki2) ids.add(Constant.ID_PEREMPUAN_PEMBAWA_AND_LK2_TALASEMIA)
        else if (pembawaPerempuan || talasemiaLaki2) ids.add(Constant.ID_PEREMPUAN_PEMBAWA_OR_LK2_TALASEMIA)
        // This checks both the woman's and the husband's entries, carriers and sufferers alike.
        if ((perempuan + laki2).any { it.matches(Regex("(?s).*\\bHemofilia\\b")) }) {
            ids.add(Constant.ID_PEREMPUAN_PEMBAWA_OR_LK2_HEMOFILIA)
        }
        return ids
    }

    private fun dataSend(pernahHamil: Boolean, imt: Double, deskripsi: String, indikatorWarna: String): DataSend {
        // The first word of the name becomes namaDepan and the rest becomes namaBelakang. For
        // example, "Siti Nur Aisyah" gives "Siti" and "Nur Aisyah". A one-word name leaves
        // namaBelakang empty, and answer turns that into null.
        val nama = value(Constant.TAG_NAMA).trim()
        // Tertiary answers are sent only after a Pernah answer. An empty answer is sent as null.
        fun tertiary(tag: Int) = if (pernahHamil) answer(tertiaryValue(tag)) else null
        return DataSend(
            tglLahir = _R.balikTgl(value(Constant.TAG_TGL_LAHIR)),
            sedangHamil = value(Constant.TAG_SEDANG_HAMIL),
            namaDepan = nama.substringBefore(" "),
            idTempatLahir = null,
            namaBelakang = answer(nama.substringAfter(" ", "")),
            nik = value(Constant.TAG_NIK),
            namaSuami = answer(value(Constant.TAG_NAMA_SUAMI)),
            idProvinsiDomisili = regionId(spinnerProvinsi),
            idKabupatenDomisili = regionId(spinnerKabupaten),
            idKecamatanDomisili = regionId(spinnerKecamatan),
            idDesaDomisili = regionId(spinnerDesa),
            jenisKelamin = null,
            kontrasepsi = value(Constant.TAG_KONTRASEPSI),
            jmlAnak = tertiary(Constant.TAG_JUMLAH_ANAK),
            jarakAntarKehamilan = tertiary(Constant.TAG_JARAK_ANTAR_KEHAMILAN),
            berat = value(Constant.TAG_IMT_BERAT),
            tinggi = value(Constant.TAG_IMT_TINGGI),
            imt = imt,
            lila = value(Constant.TAG_KEK),
            tglHamil = tertiary(Constant.TAG_HAMIL_TERAKHIR)?.let { _R.balikTgl(it) },
            dataPenyakitPerempuan = DataPenyakitPerempuan(
                value(Constant.TAG_HIPERTENSI), value(Constant.TAG_DIABETES), value(Constant.TAG_JANTUNG),
                value(Constant.TAG_ASMA), value(Constant.TAG_GINJAL), value(Constant.TAG_GONDOK),
                value(Constant.TAG_AUTO_IMUN), value(Constant.TAG_HIPERKOAGULASI), value(Constant.TAG_MALARIA),
                value(Constant.TAG_TORCH), value(Constant.TAG_TBPARU), value(Constant.TAG_HEPATITIS),
                value(Constant.TAG_SIFILIS), value(Constant.TAG_HIV), value(Constant.TAG_MENTAL),
                value(Constant.TAG_KANKER), value(Constant.TAG_TALASEMIA_HEMOFILIA_PEREMPUAN)
            ),
            dataPenyakitSuami = DataPenyakitSuami(
                value(Constant.TAG_TBPARU_LK), value(Constant.TAG_HEPATITIS_LK),
                value(Constant.TAG_SIFILIS_LK), value(Constant.TAG_TALASEMIA_HEMOFILIA_LAKI2)
            ),
            riwayatKehamilanSebelumnya = tertiary(Constant.TAG_RIWAYAT_OBSTRETIC),
            deskripsi = deskripsi,
            indikatorWarna = indikatorWarna,
            noHp = answer(value(Constant.TAG_NO_HP))
        )
    }

    private fun send(dataSend: DataSend) {
        val gson = Gson()
        // The record is converted to a mutable map through a JSON round trip, using the field
        // names Gson writes for DataSend.
        val request: MutableMap<String?, Any?> =
            gson.fromJson(gson.toJson(dataSend), object : TypeToken<MutableMap<String?, Any?>>() {}.type)
        CoroutineScope(Dispatchers.Main + SendDataExceptionHandler(this)).launch {
            _R.progressShow(this@PregScreeningActivity, progressDialog)
            try {
                // The chosen kabupaten id goes along with the record.
                sendDataCall(request, token(), dataSend.idKabupatenDomisili)
            } finally {
                // The dialog is closed whether or not the send throws.
                _R.progressDismiss(this@PregScreeningActivity, progressDialog)
            }
        }
    }

    private fun snackbar(message: String) {
        // The snackbar is attached to the coordinator layout found in onCreate. The OK action only
        // dismisses it.
        val snackbar = Snackbar.make(coordinatorLayout!!, message, Snackbar.LENGTH_SHORT)
        snackbar.setAction(getString(R.string.oke)) { snackbar.dismiss() }
        snackbar.show()
    }

    /**
     * The menu finishes itself when it opens this screen, so going back starts the menu again.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    companion object {
        /**
         * These tags decide which suffix disease() gives to a controlled option.
         */
        private val MENULAR_TERKONTROL = listOf(Constant.TAG_HIV, Constant.TAG_HEPATITIS, Constant.TAG_HEPATITIS_LK)
        /**
         * Every tag here must belong to a main-form element, because value() reads each one by
         * tag.
         */
        private val KRONIS = listOf(
            Constant.TAG_HIPERTENSI, Constant.TAG_DIABETES, Constant.TAG_MENTAL, Constant.TAG_ASMA,
            Constant.TAG_AUTO_IMUN, Constant.TAG_KANKER, Constant.TAG_GINJAL, Constant.TAG_JANTUNG
        )
        /**
         * These cover both the woman's and the husband's infectious diseases. Only the woman's
         * appear in KRONIS.
         */
        private val MENULAR = listOf(
            Constant.TAG_TBPARU, Constant.TAG_MALARIA, Constant.TAG_SIFILIS, Constant.TAG_HIV, Constant.TAG_HEPATITIS,
            Constant.TAG_TBPARU_LK, Constant.TAG_SIFILIS_LK, Constant.TAG_HEPATITIS_LK
        )
    }
}
