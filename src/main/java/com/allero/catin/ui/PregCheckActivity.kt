/*
 * Runs a screen that collects answers in two FormBuilder forms, turns them into a list of integer
 * response ids, and shows the stored responses for those ids in a result bottom sheet. The main
 * form is always visible. The secondary form sits in a bottom sheet that onValueChanged opens when
 * the R.string.pernah option is picked, and confirm is shown again only after that form validates.
 * Pressing confirm runs formLogicProcess, which reads each element by its Constant tag, adds ids
 * to responseId by fixed rules, queries the DAO with them, and picks a headline, icon and label
 * from the returned types. The shared state is responseId and pregCheckResponses, both replaced on
 * each confirm that passes validation, plus the two BottomSheetBehavior objects whose states
 * decide when btnConfirmCheck is visible.
 */
package com.allero.catin.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.allero.catin.R
import com.allero.catin.data.Constant
import com.allero.catin.data.entity.PregCheckResponse
import com.allero.catin.data.localdb.AppDatabase
import me.riddhimanadib.formmaster.FormBuilder
import me.riddhimanadib.formmaster.listener.OnFormElementValueChangedListener
import me.riddhimanadib.formmaster.model.BaseFormElement
import me.riddhimanadib.formmaster.model.FormElementPickerMulti
import me.riddhimanadib.formmaster.model.FormElementPickerSingle
import me.riddhimanadib.formmaster.model.FormElementSwitch
import me.riddhimanadib.formmaster.model.FormElementTextNumber
import me.riddhimanadib.formmaster.model.FormHeader
import kotlin.math.pow

/**
 * Acts as its own OnFormElementValueChangedListener, so value changes in the main form arrive at
 * onValueChanged below.
 */
class PregCheckActivity : AppCompatActivity(), OnFormElementValueChangedListener {

    /**
     * Built in setupMainForm with this activity as listener; formLogicProcess reads its values
     * back by tag.
     */
    var mainFormBuilder: FormBuilder? = null
    /**
     * Built in setupSecondaryForm; its three elements are always read by formLogicProcess, but
     * they only affect responseId when the R.string.pernah option is chosen.
     */
    var secondaryFormBuilder: FormBuilder? = null
    var rvMainForm: RecyclerView? = null
    var rvSecondaryForm: RecyclerView? = null
    var rvResponse: RecyclerView? = null
    var ivBack: ImageView? = null
    var tvGeneralResponse: TextView? = null
    var tvCountResponse: TextView? = null
    var ivGeneralResponse: ImageView? = null

    /**
     * Behavior of the result sheet; it starts hidden and is expanded after each confirm that
     * passes validation.
     */
    var mainSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Behavior of the secondary form sheet; it starts hidden and is opened from onValueChanged.
     */
    var secondaryFormSheetBehavior: BottomSheetBehavior<*>? = null

    var listResponseAdapter: ListResponseAdapter? = null
    var btnConfirmCheck: Button? = null
    var btnNext: Button? = null

    /**
     * Anchor view for every snackbar shown by this screen.
     */
    var coordinatorLayout: CoordinatorLayout? = null
    var db: AppDatabase? = null

    /**
     * Ids of every rule that fired in the last confirm. It is cleared at the start of each valid
     * run and in the NumberFormatException handler, and is then passed whole to the DAO query.
     */
    var responseId: MutableList<Int> = mutableListOf()
    /**
     * Rows returned for responseId by the last query; it starts as an empty list and is replaced,
     * not appended to, on each valid confirm.
     */
    var pregCheckResponses: List<PregCheckResponse>? = ArrayList()

    /**
     * The call order matters. init fills the view fields that later setup methods and listeners
     * dereference with !!. Both bottom sheets are created before the forms, so onValueChanged can
     * reach secondaryFormSheetBehavior as soon as the user edits the main form.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preg_check)
        // Locks this screen to portrait orientation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        init()
        backButton()
        resultBottomSheetInit()
        secondaryFormBottomSheetInit()
        setupMainForm()
        setupSecondaryForm()

        // Confirm is the only trigger for the rule evaluation and the database query.
        btnConfirmCheck!!.setOnClickListener { formLogicProcess() }
    }

    /**
     * Looks up all views and creates the result adapter and the database handle; every other
     * method assumes these fields are non-null afterwards.
     */
    private fun init() {
        btnConfirmCheck = findViewById(R.id.confirm_check)
        btnNext = findViewById(R.id.btn_next)
        ivBack = findViewById(R.id.back_btn)

        coordinatorLayout = findViewById(R.id.coordinatorLayout)

        rvMainForm = findViewById(R.id.rv_main_form)
        rvSecondaryForm = findViewById(R.id.rv_secondary_form)
        rvResponse = findViewById(R.id.rv_response)
        tvGeneralResponse = findViewById(R.id.tv_general_response_res)
        tvCountResponse = findViewById(R.id.tv_count_response)
        ivGeneralResponse = findViewById(R.id.iv_general_response)
        listResponseAdapter = ListResponseAdapter()
        listResponseAdapter!!.notifyDataSetChanged()
        // The result list uses a vertical LinearLayoutManager and the adapter whose data
        // formLogicProcess replaces after every query.
        rvResponse!!.setHasFixedSize(true)
        rvResponse!!.layoutManager = LinearLayoutManager(this)
        rvResponse!!.adapter = listResponseAdapter

        // The database handle is used only by the DAO query in formLogicProcess.
        db = AppDatabase.getInstance(this)
    }

    /**
     * Builds the main form elements in display order. The tag set on each element is the key
     * formLogicProcess uses to read it back, so a tag change must be made in both places.
     */
    private fun setupMainForm() {
        // Passing this as the third argument makes the activity receive value changes of these
        // elements in onValueChanged.
        mainFormBuilder = FormBuilder(this, rvMainForm, this)

        // register header objects
        val informasiPerempuan = FormHeader.createInstance(getString(R.string.informasi_perempuan))

        // ---- DATA PEREMPUAN URUTAN: USIA, TINGGI, BERAT, LILA, HB, RIWAYAT PENYAKIT KRONIS, TALASEMIA/HEMOFILIA, PENYAKIT MENULAR ---

        val elementStatus = FormElementSwitch.createInstance()
            .setTag(Constant.TAG_STATUS)
            .setTitle(getString(R.string.calon_pengantin))
            .setSwitchTexts(getString(R.string.ya), getString(R.string.tidak))

        // The R.string.pernah text is compared later with the picked value: in onValueChanged to
        // open the secondary sheet, and in formLogicProcess to gate the pregnancy-history rules.
        val pernahHamilOptions = ArrayList<String>()
        pernahHamilOptions.add(getString(R.string.pernah))
        pernahHamilOptions.add(getString(R.string.tidak_pernah))
        val elementPernahHamil = FormElementPickerSingle
            .createInstance()
            .setTag(Constant.TAG_PERNAH_HAMIL)
            .setTitle(getString(R.string.pernah_hamil))
            .setOptions(pernahHamilOptions)
            .setPickerTitle(getString(R.string.pernah_hamil))
            .setRequired(true)

        // Age is picked from three ranges, not typed. The rules compare the picked text with
        // R.string.lower_20_tahun and R.string.upper_35_tahun, and the middle range adds no id.
        val usiaOptions: ArrayList<String> = ArrayList<String>().also {
            it.add(getString(R.string.lower_20_tahun))
            it.add(getString(R.string.antara_20_sampai_35_tahun))
            it.add(getString(R.string.upper_35_tahun))
        }
        val elementUsia =
            FormElementPickerSingle
                .createInstance()
                .setTag(Constant.TAG_USIA)
                .setTitle(getString(R.string.usia))
                .setOptions(usiaOptions)
                .setPickerTitle(getString(R.string.usia))
                .setRequired(true)

        // SETUP TINGGI
        val elementTinggi =
            FormElementTextNumber
                .createInstance()
                .setTag(Constant.TAG_IMT_TINGGI)
                .setTitle(getString(R.string.tinggi_badan))
                .setValue(getString(R.string.blank_))
                .setHint(getString(R.string.cm))
                .setRequired(true)

        // Weight and height are free number fields. Their text is parsed with toInt in
        // onValueChanged and formLogicProcess, so a blank or non-integer entry raises
        // NumberFormatException there.
        val elementBerat =
            FormElementTextNumber
                .createInstance()
                .setTag(Constant.TAG_IMT_BERAT)
                .setTitle(getString(R.string.berat_badan))
                .setValue(getString(R.string.blank_))
                .setHint(getString(R.string.kg))
                .setRequired(true)

        // Only the R.string.lower_23_5_cm choice adds an id; the other choice adds none.
        val lingkarLenganOptions = ArrayList<String>()
        lingkarLenganOptions.add(getString(R.string.upper_23_5_cm))
        lingkarLenganOptions.add(getString(R.string.lower_23_5_cm))
        val elementKek = FormElementPickerSingle
            .createInstance()
            .setTag(Constant.TAG_KEK)
            .setTitle(getString(R.string.lingkar_lengan_atas))
            .setOptions(lingkarLenganOptions)
            .setPickerTitle(getString(R.string.lingkar_lengan_atas))
            .setRequired(true)

        // Three choices. R.string.hb_lower_12 adds an id that also depends on the status switch,
        // R.string.tidak_tahu adds its own id, and R.string.hb_upper_12 adds none.
        val anemiaOptions = ArrayList<String>()
        anemiaOptions.add(getString(R.string.hb_upper_12))
        anemiaOptions.add(getString(R.string.hb_lower_12))
        anemiaOptions.add(getString(R.string.tidak_tahu))
        val elementAnemia = FormElementPickerSingle
            .createInstance()
            .setTag(Constant.TAG_ANEMIA)
            .setTitle(getString(R.string.anemia))
            .setOptions(anemiaOptions)
            .setPickerTitle(getString(R.string.kadar_hb))
            .setRequired(true)


        // SETUP PENYAKIT KRONIS
        val riwayatKronisOptions = ArrayList<String>()
        // Most conditions appear twice, plain and with the R.string._terkontrol suffix.
        // formLogicProcess tells them apart only by whether an entry ends with the whole word
        // Terkontrol in that exact case, so the suffix text must keep that ending for the suffixed
        // variants to count as controlled.
        riwayatKronisOptions.add(getString(R.string.hipertensi))
        riwayatKronisOptions.add(getString(R.string.hipertensi) + getString(R.string._terkontrol))
        riwayatKronisOptions.add(getString(R.string.diabetes_melitus))
        riwayatKronisOptions.add(getString(R.string.diabetes_melitus) + getString(R.string._terkontrol))
        riwayatKronisOptions.add(getString(R.string.masalah_kejiwaan))
        riwayatKronisOptions.add(getString(R.string.masalah_kejiwaan) + getString(R.string._terkontrol))
        riwayatKronisOptions.add(getString(R.string.asma))
        riwayatKronisOptions.add(getString(R.string.asma) + getString(R.string._terkontrol))
        riwayatKronisOptions.add(getString(R.string.penyakit_auto_imun))
        riwayatKronisOptions.add(getString(R.string.kanker))
        riwayatKronisOptions.add(getString(R.string.penyakit_ginjal_kronis))
        riwayatKronisOptions.add(getString(R.string.penyakit_jantung))
        // R.string.tidak_ada is the none choice; the chronic rule block is skipped only when the
        // whole picked value equals it, ignoring case.
        riwayatKronisOptions.add(getString(R.string.tidak_ada))
        val elementRiwayatKronis = FormElementPickerMulti
            .createInstance()
            .setTag(Constant.TAG_PENYAKIT_KRONIS)
            .setTitle(getString(R.string.penyakit_tidak_menular_kronis))
            .setHint(getString(R.string.bisa_dipilih_lebih_dari_satu))
            .setOptions(riwayatKronisOptions)
            .setPickerTitle(getString(R.string.memiliki_riwayat_sedang_menderita))
            .setRequired(true)


        // SETUP TALASEMIA/HEMOFILIA PEREMPUAN
        val talasemiaPerempuanOptions = ArrayList<String>()
        // For the regex checks in formLogicProcess to classify an entry, it must start with
        // Penderita or Pembawa and end with the whole word Talasemia or Hemofilia.
        talasemiaPerempuanOptions.add(getString(R.string.pembawa_hemofilia))
        talasemiaPerempuanOptions.add(getString(R.string.penderita_hemofilia))
        talasemiaPerempuanOptions.add(getString(R.string.pembawa_talasemia))
        talasemiaPerempuanOptions.add(getString(R.string.penderita_talasemia))
        talasemiaPerempuanOptions.add(getString(R.string.tidak_ada))
        // element
        val elementTalasemiaHemofiliaPerempuan = FormElementPickerMulti
            .createInstance()
            .setTag(Constant.TAG_TALASEMIA_HEMOFILIA_PEREMPUAN)
            .setTitle(getString(R.string.talasemia_hemofilia_pr))
            .setHint(getString(R.string.bisa_dipilih_lebih_dari_satu))
            .setOptions(talasemiaPerempuanOptions)
            .setPickerTitle(getString(R.string.talasemia_hemofilia_pr))
            .setRequired(true)

        // SETUP TALASEMIA/HEMOFILIA LAKI2
        val informasiLk2 = FormHeader.createInstance(getString(R.string.informasi_lk2))

        // Same five choices as the other list. The rules for this list only look at whether an
        // entry ends in Talasemia or Hemofilia, not at its Penderita or Pembawa prefix.
        val talasemiaLakiOptions = ArrayList<String>()
        talasemiaLakiOptions.add(getString(R.string.pembawa_hemofilia))
        talasemiaLakiOptions.add(getString(R.string.penderita_hemofilia))
        talasemiaLakiOptions.add(getString(R.string.pembawa_talasemia))
        talasemiaLakiOptions.add(getString(R.string.penderita_talasemia))
        talasemiaLakiOptions.add(getString(R.string.tidak_ada))
        // element
        val elementTalasemiaHemofiliaLaki2 = FormElementPickerMulti
            .createInstance()
            .setTag(Constant.TAG_TALASEMIA_HEMOFILIA_LAKI2)
            .setTitle(getString(R.string.telasemia_hemofilia_lk))
            .setHint(getString(R.string.bisa_dipilih_lebih_dari_satu))
            .setOptions(talasemiaLakiOptions)
            .setPickerTitle(getString(R.string.telasemia_hemofilia_lk))
            .setRequired(true)

        // SETUP PENYAKIT MENULAR
        val informasiKeduanya = FormHeader.createInstance(getString(R.string.informasi_keduanya))

        // The R.string.tb_paru, R.string.malaria, R.string.ims, R.string.hiv and R.string.hep_b
        // entries are matched whole with contains on the split list. The suffixed HIV and
        // hepatitis entries are found instead by a lowercase terkontrol ending.
        val penyakitMenularOptions = ArrayList<String>()
        penyakitMenularOptions.add(getString(R.string.tb_paru))
        penyakitMenularOptions.add(getString(R.string.malaria))
        penyakitMenularOptions.add(getString(R.string.ims))
        penyakitMenularOptions.add(getString(R.string.hiv))
        penyakitMenularOptions.add(getString(R.string.hiv) + getString(R.string.tersurpresi_terkontrol))
        penyakitMenularOptions.add(getString(R.string.hep_b))
        penyakitMenularOptions.add(getString(R.string.hep_b) + getString(R.string.tersurpresi_terkontrol))
        penyakitMenularOptions.add(getString(R.string.tidak_ada))
        // element
        val elementPenyakitMenular = FormElementPickerMulti
            .createInstance()
            .setTag(Constant.TAG_PENYAKIT_MENULAR)
            .setTitle(getString(R.string.penyakit_menular))
            .setHint(getString(R.string.bisa_dipilih_lebih_dari_satu))
            .setOptions(penyakitMenularOptions)
            .setPickerTitle(getString(R.string.penyakit_menular_bagi_prempuan_maupun_pasangan))
            .setRequired(true)


        // Insertion order is display order. The three FormHeader items only group the rows and are
        // never read by formLogicProcess.
        val mainElements = ArrayList<BaseFormElement>()
        mainElements.apply {
            add(informasiPerempuan)
            add(elementStatus)
            add(elementPernahHamil)
            add(elementUsia)
            add(elementTinggi)
            add(elementBerat)
            add(elementKek)
            add(elementAnemia)
            add(elementRiwayatKronis)
            add(elementTalasemiaHemofiliaPerempuan)
            add(informasiLk2)
            add(elementTalasemiaHemofiliaLaki2)
            add(informasiKeduanya)
            add(elementPenyakitMenular)
        }
        mainFormBuilder!!.addFormElements(mainElements)

    }

    /**
     * Builds the three questions shown in the secondary sheet. Unlike the main builder, this one
     * gets no listener argument, so only the main builder is given this activity as listener.
     */
    private fun setupSecondaryForm() {
        secondaryFormBuilder = FormBuilder(this, rvSecondaryForm)

        // The R.string.upper_dua_orang, R.string.lower_dua_orang and R.string.belum_punya_anak
        // choices each feed a different rule in formLogicProcess, either alone or combined with
        // the age answer.
        val jumlahAnakOptions = ArrayList<String>()
        jumlahAnakOptions.add(getString(R.string.lower_dua_orang))
        jumlahAnakOptions.add(getString(R.string.upper_dua_orang))
        jumlahAnakOptions.add(getString(R.string.belum_punya_anak))
        val elementJumlahAnak = FormElementPickerSingle
            .createInstance()
            .setTag(Constant.TAG_JUMLAH_ANAK)
            .setTitle(getString(R.string.jumlah_anak))
            .setOptions(jumlahAnakOptions)
            .setPickerTitle(getString(R.string.jumlah_anak))
            .setRequired(true)

        // Only R.string.lower_dua_tahun_lalu adds an id; the other two choices add none.
        val jarakOptions = ArrayList<String>()
        jarakOptions.add(getString(R.string.upper_dua_tahun_lalu))
        jarakOptions.add(getString(R.string.lower_dua_tahun_lalu))
        jarakOptions.add(getString(R.string.belum_pernah_melakukan_persalinan))
        val elementJarakKehamilan = FormElementPickerSingle
            .createInstance()
            .setTag(Constant.TAG_JARAK_ANTAR_KEHAMILAN)
            .setTitle(getString(R.string.waktu_persalinan_terakhir))
            .setOptions(jarakOptions)
            .setPickerTitle(getString(R.string.waktu_persalinan_terakhir))
            .setRequired(true)

        // SETUP RIWAYAT KEHAMILAN SEBELUMNYA
        val riwayatObsOptions = ArrayList<String>()
        // Any value other than exactly R.string.tidak_ada counts as a bad obstetric history; the
        // individual entries are never inspected.
        riwayatObsOptions.add(getString(R.string.kematian_janin_dalam_rahim))
        riwayatObsOptions.add(getString(R.string.keguguran_berulang))
        riwayatObsOptions.add(getString(R.string.pre_eklamasi))
        riwayatObsOptions.add(getString(R.string.pendarahan))
        riwayatObsOptions.add(getString(R.string.seksio))
        riwayatObsOptions.add(getString(R.string.tidak_ada))
        // element
        val elementRiwayatObs = FormElementPickerMulti
            .createInstance()
            .setTag(Constant.TAG_RIWAYAT_OBSTRETIC)
            .setTitle(getString(R.string.riwayat_kehamilan_sebelumnya))
            .setHint(getString(R.string.bisa_dipilih_lebih_dari_satu))
            .setOptions(riwayatObsOptions)
            .setPickerTitle(getString(R.string.riwayat_kehamilan_sebelumnya))
            .setRequired(true)

        val secondaryElements = ArrayList<BaseFormElement>()
        secondaryElements.apply {
            add(elementJumlahAnak)
            add(elementJarakKehamilan)
            add(elementRiwayatObs)
        }
        secondaryFormBuilder!!.addFormElements(secondaryElements)
    }


    /**
     * Initialize form data logic proccess.
     * checking data value is valid or not
     */
    @SuppressLint("SetTextI18n")
    private fun formLogicProcess() {
        // Only NumberFormatException is caught, and it comes from parsing weight or height; any
        // other exception is not handled here.
        try {
            // check data is valid or not
            if (mainFormBuilder!!.isValidForm) {
                // initialize fast reference form (Main Form)
                responseId.clear()

                // Elements are read by tag from the builder that created them. The three secondary
                // ones are read even when their sheet was never shown or validated, but they only
                // matter inside the R.string.pernah branch.
                val elementStatus = mainFormBuilder!!.getFormElement(Constant.TAG_STATUS)
                val elementPernahHamil = mainFormBuilder!!.getFormElement(Constant.TAG_PERNAH_HAMIL)
                val elementJumlahAnak = secondaryFormBuilder!!.getFormElement(Constant.TAG_JUMLAH_ANAK)
                val elementJarakKehamilan = secondaryFormBuilder!!.getFormElement(Constant.TAG_JARAK_ANTAR_KEHAMILAN)
                val elementUsia = mainFormBuilder!!.getFormElement(Constant.TAG_USIA)
                val elementTinggi = mainFormBuilder!!.getFormElement(Constant.TAG_IMT_TINGGI)
                val elementBerat = mainFormBuilder!!.getFormElement(Constant.TAG_IMT_BERAT)
                val elementKek = mainFormBuilder!!.getFormElement(Constant.TAG_KEK)
                val elementAnemia = mainFormBuilder!!.getFormElement(Constant.TAG_ANEMIA)
                val elementRiwayatObs = secondaryFormBuilder!!.getFormElement(Constant.TAG_RIWAYAT_OBSTRETIC)
                val elementRiwayatKronis = mainFormBuilder!!.getFormElement(Constant.TAG_PENYAKIT_KRONIS)
                val elementPenyakitMenular = mainFormBuilder!!.getFormElement(Constant.TAG_PENYAKIT_MENULAR)
                val elementTalasemiaHemofiliaPerempuan = mainFormBuilder!!.getFormElement(Constant.TAG_TALASEMIA_HEMOFILIA_PEREMPUAN)
                val elementTalasemiaHemofiliaLaki2 = mainFormBuilder!!.getFormElement(Constant.TAG_TALASEMIA_HEMOFILIA_LAKI2)

                // check BMI
                val beratInt = Integer.parseInt(elementBerat.value)
                // Height is divided by 100.0 and squared. For example, weight 60 with height 150
                // gives 60 / 2.25 = 26.67, and weight 50 with height 160 gives 50 / 2.56 = 19.53.
                // A height of 0 makes bmi infinite, but the height check below handles that case
                // first. A blank or non-integer weight or height throws on the parse and lands in
                // the catch before any id is added.
                val bmi = beratInt / (elementTinggi.value.toInt() / 100.0).pow(2)

                // WANITA
                if(elementPernahHamil.value.equals(getString(R.string.pernah), true)) {
                    // jumlah anak 4
                    if (elementJumlahAnak.value.equals(getString(R.string.upper_dua_orang), true)){
                        // This branch runs only when R.string.pernah was picked, so otherwise the
                        // secondary answers add nothing. Every comparison here ignores case.
                        responseId.add(Constant.ID_JUMLAH_ANAK_UPPER_2) // jumlah anak
                    }
                    // waktu persalinan 5
                    if (elementJarakKehamilan.value.equals(getString(R.string.lower_dua_tahun_lalu), true)) {
                        responseId.add(Constant.ID_JARAK_ANTAR_KEHAMILAN_LOWER_2) // riwayat jarak persalinan dengan saat ini
                    }
                    // riwayat obstetri positif 12
                    if(!elementRiwayatObs.value.equals(getString(R.string.tidak_ada), true)) { //NOT MATCH
                        // Any value other than exactly R.string.tidak_ada adds the single
                        // bad-history id, however many entries were picked.
                        responseId.add(Constant.ID_RIWAYAT_PERSALINAN_BURUK) // riwayat kehamilan
                    }
                    // Umur >35 dan punya anak kurang dari dua merupakan resiko tinggi
                    if(elementUsia.value.equals(getString(R.string.upper_35_tahun), true) &&
                        elementJumlahAnak.value.equals(getString(R.string.lower_dua_orang), true)){
                        // The three over-35 rules are mutually exclusive and are chosen by the
                        // children answer. The general age rule below still runs, so an over-35
                        // answer here adds two ids, for example ID_UPPER_35 together with
                        // ID_UPPER_35_SEMI.
                        responseId.add(Constant.ID_UPPER_35)
                    }
                    // umur >35 dan belum mempunyai anak merupakan faktor resiko tinggi
                    else if(
                        elementUsia.value.equals(getString(R.string.upper_35_tahun), true)
                            &&
                        elementJumlahAnak.value.equals(getString(R.string.belum_punya_anak), true)
                    ) {
                        responseId.add(Constant.ID_UPPER_35_AND_BLM_PUNYA_ANAK) // umur >35
                    }
                    // umur >35 dan memiliki lebih dari dua anak merupakan resiko tinggi
                    else if(
                        elementUsia.value.equals(getString(R.string.upper_35_tahun), true)
                            &&
                        elementJumlahAnak.value.equals(getString(R.string.upper_dua_orang), true)
                    ) {
                        responseId.add(Constant.ID_UPPER_35_AND_JUMLAH_ANAK_UPPER_2) // jumlah anak >2
                    }
                }


                // Umur < 20 merupakan faktor resiko tinggi
                if(elementUsia.value.equals(getString(R.string.lower_20_tahun), true)) {
                    // The age rules from here on run for every answer, whatever the pregnancy
                    // history; the middle age range adds nothing.
                    responseId.add(Constant.ID_LOWER_20) // umur < 20
                }
                // Umur > 35 tahun merupakan faktor resiko tinggi
                else if(elementUsia.value.equals(getString(R.string.upper_35_tahun), true)) {
                    responseId.add(Constant.ID_UPPER_35_SEMI)
                }
                // resiko tinggi jika tinggi < 145 cm
                if (elementTinggi.value.toInt() < 145) {
                    // The height check comes first in one else-if chain, so a height under 145
                    // adds only this id and skips every BMI id. For example, height 140 with
                    // weight 70 gives bmi 70 / 1.96 = 35.71, yet ID_IMT_UPPER_27 is not added.
                    responseId.add(Constant.ID_TINGGI_BADAN_LOWER_145) // tinggi badan
                }
                // ekstraksi BMI CALON PENGANTIN WANITA
                else if (bmi < 18.5) { // bmi <18.5 KG/M2, resiko tinggi
                    // A bmi from 18.5 up to and including 25 adds no id; 60 kg at 150 cm gives
                    // 26.67 and so falls into the next range.
                    responseId.add(Constant.ID_IMT_LOWER_18_5) // Bmi [0]
                } else if (bmi > 25 && bmi <= 27) { // bmi in range 25 - 27 KG/M2, resiko tinggi
                    // The range is open at 25 and closed at 27, so a bmi of exactly 25 adds
                    // nothing and exactly 27 adds this id.
                    responseId.add(Constant.ID_IMT_UPPER_25_AND_LOWER_27) // Bmi [1]
                } else if (bmi > 27) { // bmi > 27 KG/M2 merupakan faktor resiko tinggi
                    responseId.add(Constant.ID_IMT_UPPER_27) // Bmi [2]
                }

                // LILa < 23,5 CM, resiko tinggi
                if (elementKek.value.equals(getString(R.string.lower_23_5_cm), true)) {
                    responseId.add(Constant.ID_LINGKAR_LENGAN_ATAS_LOWER_23_5) // kek
                }

                // hemoglobin
                if(elementAnemia.value.equals(getString(R.string.hb_lower_12), true) &&
                    elementStatus.value.equals(getString(R.string.ya), true)) {
                    // The status switch only matters for low Hb. With R.string.ya, the combined id
                    // is added instead of the plain one, never both.
                    responseId.add(Constant.ID_HB_LOWER_12_AND_CATIN) // anemia dan status calon pengantin
                }
                else if(elementAnemia.value.equals(getString(R.string.hb_lower_12), true)) {
                    responseId.add(Constant.ID_HB_LOWER_12) // anemia
                }
                else if(elementAnemia.value.equals(getString(R.string.tidak_tahu), true)) {
                    // R.string.hb_upper_12 falls through every branch and adds no id.
                    responseId.add(Constant.ID_HB_TIDAK_TAHU) // tidak tahu hb
                }

                // riwayat penyakit kronis merupakan faktor resiko tinggi jika bukan terkontrol
                if(!elementRiwayatKronis.value.equals(getString(R.string.tidak_ada), true)) {
                    // initialize userList
                    val userList = elementRiwayatKronis.value.split(", ")

                    // check all items
                    val nonTerkontrol = ArrayList<String>()
                    // Entries are split from the multi-picker value on a comma plus space. matches
                    // needs the whole entry to fit the pattern, so an entry counts as controlled
                    // only when it ends in the word Terkontrol with that exact capitalisation.
                    // Every other entry, plain conditions included, goes to nonTerkontrol.
                    for (i in userList) {
                        if (!i.matches(Regex("(?s).*\\bTerkontrol\\b"))) {
                            nonTerkontrol.add(i)
                        }
                    }

                    // case 1
                    if (nonTerkontrol.isEmpty()) {
                        // Exactly one of the two chronic ids is added. The controlled id is added
                        // only when every picked entry was controlled: two controlled entries give
                        // ID_KRONIS_TERKONTROL, while one controlled and one plain entry give
                        // ID_KRONIS_TIDAK_TERKONTROL.
                        responseId.add(Constant.ID_KRONIS_TERKONTROL) // all penyakit kronis terkontrol
                    } else {
                        responseId.add(Constant.ID_KRONIS_TIDAK_TERKONTROL) // penyakit kronis tidak terkontrol
                    }
                }

                // riwayat penyakit menular
                if (!elementPenyakitMenular.value.equals(getString(R.string.tidak_ada), true)) {
                    // initialize userList
                    val userList = elementPenyakitMenular.value.split(", ")
                    // Collects entries that end in the word terkontrol. This pattern is
                    // case-sensitive to the lowercase spelling, unlike the capitalised one used
                    // for chronic conditions.
                    val terkontrol = ArrayList<String>()
                    // all lower case
                    userList.forEach {
                        if(it.matches(Regex("(?s).*\\bterkontrol\\b"))){
                            terkontrol.add(it)
                        }
                    }
                    // case 1 : existing in userList
                    if(userList.contains(getString(R.string.tb_paru)) || userList.contains(getString(R.string.malaria)) || userList.contains(getString(R.string.ims))) {
                        // The three cases here are independent, so one selection can add up to
                        // three ids. TB, malaria and IMS must appear as exact entries of the split
                        // list for contains to find them.
                        responseId.add(Constant.ID_TB_MALARIA_IMS) // tb paru, malaria, ims
                    }

                    // case 2: userList contains word 'terkontrol'
                    if(terkontrol.isNotEmpty()) {
                        // Added once when at least one entry ended in terkontrol, however many
                        // did.
                        responseId.add(Constant.ID_HIV_HEP_B_TERKONTROL) // penyakit menular terkontrol
                    }

                    // case 3: userList contains hiv or hep b
                    if(userList.contains(getString(R.string.hiv)) ||
                        userList.contains(getString(R.string.hep_b))) {
                        // Only the plain R.string.hiv and R.string.hep_b entries match here. If
                        // the suffixed hepatitis entry ends in terkontrol, picking plain HIV
                        // together with it adds both this id and the controlled id.
                        responseId.add(Constant.ID_HIV_HEP_B_TIDAK_TERKONTROL) // hiv hep b
                    }
                }

                // riwayat penyakit talasemia/hemofilia
                if(
                    !elementTalasemiaHemofiliaPerempuan.value.equals(getString(R.string.tidak_ada), true) ||
                    !elementTalasemiaHemofiliaLaki2.value.equals(getString(R.string.tidak_ada), true))
                {
                    // initialize userList
                    val userListPerempuan = elementTalasemiaHemofiliaPerempuan.value.split(", ")
                    // The block runs when either list differs from R.string.tidak_ada; both lists
                    // are then split and checked, even if only one of them triggered the block.
                    val userListLaki2 = elementTalasemiaHemofiliaLaki2.value.split(", ")

                    //CASE PERTAMA PREMPUAN ATAU LAKI PENDERITA TALASEMIA
                    val prempuanTalasemia = ArrayList<String>()
                    // A female entry counts as a sufferer when it starts with Penderita in any
                    // case and ends in the whole word Talasemia in exact case.
                    for (i in userListPerempuan) {
                        if (i.matches(Regex("(?i)(Penderita).*")) && i.matches(Regex("(?s).*\\bTalasemia\\b"))) {
                            prempuanTalasemia.add(i)
                        }
                    }

                    // PEREMPUAN
                    if (prempuanTalasemia.isNotEmpty()) {
                        responseId.add(Constant.ID_PEREMPUAN_PENDERITA_TALASEMIA)  //penderita talasemia perempuan
                    }

                    //CASE KEDUA, PENDERITA LAKI & PEREMPUAN MAUPUN PEMBAWA
                    val prempuanPembawaTalasemia = ArrayList<String>()
                    // Carrier entries must start with Pembawa. A female sufferer is not counted
                    // here, so a female sufferer with no male talasemia entry adds only the
                    // sufferer id above.
                    for (i in userListPerempuan) {
                        if (i.matches(Regex("(?i)(Pembawa).*")) && i.matches(Regex("(?s).*\\bTalasemia\\b"))) {
                            prempuanPembawaTalasemia.add(i)
                        }
                    }
                    // For the male list, any entry ending in Talasemia counts, carrier or sufferer
                    // alike.
                    val lakiTalasemia = ArrayList<String>()
                    for (i in userListLaki2) {
                        if (i.matches(Regex("(?s).*\\bTalasemia\\b"))) {
                            lakiTalasemia.add(i)
                        }
                    }
                    // The AND id replaces the OR id when both sides have a talasemia entry. A
                    // female carrier plus a male carrier gives only
                    // ID_PEREMPUAN_PEMBAWA_AND_LK2_TALASEMIA, while a male entry alone gives
                    // ID_PEREMPUAN_PEMBAWA_OR_LK2_TALASEMIA.
                    if (prempuanPembawaTalasemia.isNotEmpty() && lakiTalasemia.isNotEmpty()) {
                        responseId.add(Constant.ID_PEREMPUAN_PEMBAWA_AND_LK2_TALASEMIA) // pembawa talasemia lk dan perempuan
                    } else if (prempuanPembawaTalasemia.isNotEmpty() || lakiTalasemia.isNotEmpty()) {
                        responseId.add(Constant.ID_PEREMPUAN_PEMBAWA_OR_LK2_TALASEMIA) // pembawa talasemia
                    }

                    //CASE KETIGA, PENDERITA OR PEMBAWA HEMOFILIA
                    val lakiLakiHemofilia = ArrayList<String>()
                    // Hemofilia on either side, carrier or sufferer, adds one shared id; the
                    // prefix is not checked.
                    for (i in userListLaki2) {
                        if (i.matches(Regex("(?s).*\\bHemofilia\\b"))) {
                            lakiLakiHemofilia.add(i)
                        }
                    }
                    val prempuanHemofilia = ArrayList<String>()
                    for (i in userListPerempuan) {
                        if (i.matches(Regex("(?s).*\\bHemofilia\\b"))) {
                            prempuanHemofilia.add(i)
                        }
                    }
                    if (lakiLakiHemofilia.isNotEmpty() || prempuanHemofilia.isNotEmpty()) {
                        responseId.add(Constant.ID_PEREMPUAN_PEMBAWA_OR_LK2_HEMOFILIA) // penderita hemofilia
                    }
                }


                // query responses by ids
                pregCheckResponses = db!!.pregCheckDao().getResponseByBundleId(responseId)

                // check list
                if (pregCheckResponses!!.isEmpty()) {
                    // The DAO is queried with the whole responseId list. An empty id list and an
                    // empty result both end up here, showing the success headline with the count
                    // hidden and an empty list.
                    listResponseAdapter!!.setData(pregCheckResponses, getString(R.string.success))
                    tvGeneralResponse!!.text = getString(R.string.selamat)
                    tvCountResponse!!.visibility = View.GONE
                    ivGeneralResponse!!.setImageResource(R.drawable.ic_baseline_check_circle_outline_24)
                } else {
                    // Negative outranks semi. One row whose type contains the R.string.negatif
                    // text makes the whole result negative, even if other rows are semi, and the
                    // adapter receives that label for every row.
                    if (isListContainsNegative(pregCheckResponses)) {
                        listResponseAdapter!!.setData(pregCheckResponses, getString(R.string.negatif))
                        tvGeneralResponse!!.text = getString(R.string.maaf_tidak_siap)
                        tvCountResponse!!.visibility = View.VISIBLE
                        // The count shows the number of returned rows, not the number of ids.
                        tvCountResponse!!.text = getString(R.string.count_response, pregCheckResponses!!.size.toString())
                        ivGeneralResponse!!.setImageResource(R.drawable.ic_baseline_highlight_off_24)
                    } else if (isListContainsSemi(pregCheckResponses)) {
                        listResponseAdapter!!.setData(pregCheckResponses, getString(R.string.semi))
                        tvGeneralResponse!!.text = getString(R.string.perhatian_siap)
                        tvCountResponse!!.visibility = View.VISIBLE
                        tvCountResponse!!.text = getString(R.string.count_response, pregCheckResponses!!.size.toString())
                        ivGeneralResponse!!.setImageResource(R.drawable.ic_baseline_error_outline_24)
                    } else {
                        // Rows exist but none has a negative or semi type, so the screen shows the
                        // same success state as an empty result while still listing the rows.
                        listResponseAdapter!!.setData(pregCheckResponses, getString(R.string.success))
                        tvGeneralResponse!!.text = getString(R.string.selamat)
                        tvCountResponse!!.visibility = View.GONE
                        ivGeneralResponse!!.setImageResource(R.drawable.ic_baseline_check_circle_outline_24)
                    }
                }


                // show result bottom sheet
                if (!(mainSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED &&
                            mainSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED)) {
                    // Opens the result sheet and hides confirm; the result sheet's callback brings
                    // confirm back once the sheet is hidden again.
                    mainSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                    btnConfirmCheck!!.visibility = View.GONE
                }
            } else {
                // Reached when the main form fails validation. Nothing is computed, and responseId
                // and the result views keep their previous contents.
                val snackbar = Snackbar.make(
                    coordinatorLayout!!, getString(R.string.ada_data_belum_terisi),
                    Snackbar.LENGTH_SHORT
                )
                snackbar.setAction(getString(R.string.oke)) { snackbar.dismiss() }
                snackbar.show()
            }
        } catch (ignore: NumberFormatException) {
            // The parse runs before any rule adds an id, so responseId is already empty here. No
            // query runs, and the result views keep their previous state.
            responseId.clear()
            val tinggi = mainFormBuilder!!.getFormElement(Constant.TAG_IMT_TINGGI)
            val berat = mainFormBuilder!!.getFormElement(Constant.TAG_IMT_BERAT)
            var message = ""
            // Chooses the message by whether both fields hold text. Filled but unparsable values
            // get the invalid-format text plus both field titles; otherwise the titles are shown
            // with a request to fill them again.
            if (tinggi.value != "" && berat.value != "") {
                 message = getString(R.string.invalid_number_format) + "[${berat.title}/${tinggi.title}]"
            } else {
                message = "${berat.title}/${tinggi.title} tolong untuk diisi kembali"
            }
            val snackbar = Snackbar.make(
                coordinatorLayout!!,
                message,
                Snackbar.LENGTH_SHORT
            )
            snackbar.setAction(getString(R.string.oke)) { snackbar.dismiss() }
            snackbar.show()
        }

    }

    /**
     * Starts the result sheet hidden and, whenever it becomes hidden again, brings back the
     * confirm button that formLogicProcess hid.
     */
    private fun resultBottomSheetInit() {
        val bottomSheet = findViewById<LinearLayout>(R.id.result_bottom_sheet)
        mainSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        if (mainSheetBehavior != null) mainSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        mainSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> btnConfirmCheck!!.visibility = View.VISIBLE
                    else -> {
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    /**
     * a callback when value is changed
     * invoke when event is occurred at view
     * @param formElement base element
     */
    @SuppressLint("SetTextI18n")
    override fun onValueChanged(formElement: BaseFormElement) {
        // if user select not first pregnancy from mother
        if (formElement.tag == Constant.TAG_PERNAH_HAMIL && formElement.value.equals(getString(R.string.pernah), true)) {
            // Picking R.string.pernah opens the secondary sheet and hides confirm until that form
            // is completed; a sheet already in the collapsed state is left as it is.
            if (secondaryFormSheetBehavior!!.state != BottomSheetBehavior.STATE_COLLAPSED) {
                secondaryFormSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                btnConfirmCheck!!.visibility = View.GONE
            }
        }
        // Weight and height are checked on every change. An entry that fails toInt, including an
        // emptied field, shows a snackbar and resets the value to an empty string, which
        // formLogicProcess later rejects through its catch.
        if (formElement.tag == Constant.TAG_IMT_BERAT || formElement.tag == Constant.TAG_IMT_TINGGI) {
            try {
                val number = formElement.value.toInt()
                // Prints the parsed number as debug output only; the number is not stored.
                println("onValueChanged: formatted number $number")
            } catch (ignore: NumberFormatException) {
                val snackbar = Snackbar.make(
                    coordinatorLayout!!,
                    getString(R.string.invalid_number_format),
                    Snackbar.LENGTH_SHORT
                )
                snackbar.setAction(getString(R.string.oke)) { snackbar.dismiss() }
                snackbar.show()
                formElement.setValue("")
            }
        }
    }

    /**
     * intialize secondary form bottom sheet
     * make an event after form in form bottom sheet is valid and show up button confirm check
     */
    private fun secondaryFormBottomSheetInit() {
        // Starts the secondary sheet hidden and wires two ways out of it, the Next button and any
        // hide, both of which require a valid secondary form before confirm is shown.
        val bottomSheet = findViewById<LinearLayout>(R.id.secondary_form_bottom_sheet)
        secondaryFormSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        if (secondaryFormSheetBehavior != null) secondaryFormSheetBehavior!!.state =
            BottomSheetBehavior.STATE_HIDDEN
        btnNext!!.setOnClickListener {
            if (secondaryFormBuilder!!.isValidForm) {
                // Hiding also fires the callback below, which validates again and shows confirm.
                secondaryFormSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                btnConfirmCheck!!.visibility = View.VISIBLE
            } else {
                val snackbar = Snackbar.make(
                    coordinatorLayout!!, getString(R.string.ada_data_belum_terisi),
                    Snackbar.LENGTH_SHORT
                )
                snackbar.setAction(getString(R.string.oke)) { snackbar.dismiss() }
                snackbar.show()
            }
        }
        // re-check the secondary form when the bottom sheet is hidden
        secondaryFormSheetBehavior?.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        if (secondaryFormBuilder!!.isValidForm) {
                            btnConfirmCheck!!.visibility = View.VISIBLE
                        } else {
                            val snackbar = Snackbar.make(
                                coordinatorLayout!!, getString(R.string.ada_data_belum_terisi),
                                Snackbar.LENGTH_SHORT
                            )
                            snackbar.setAction(getString(R.string.oke)) { snackbar.dismiss() }
                            snackbar.show()

                            // Reopens the sheet, so it cannot stay hidden while a secondary
                            // question is unanswered.
                            secondaryFormSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                    else -> {
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    /**
     * determine user response is negative return result list
     * @param preg response data
     */
    private fun isListContainsNegative(preg: List<PregCheckResponse?>?): Boolean {
        // Returns on the first row whose type contains the R.string.negatif text as a substring;
        // an empty list returns false. A null row or null type throws through the !! operators.
        preg!!.forEach {
            if (it!!.type!!.contains(getString(R.string.negatif))) {
                return true
            }
        }
        return false
    }

    /**
     * determine user response is semi return result list
     * @param preg response data
     */
    private fun isListContainsSemi(preg: List<PregCheckResponse?>?): Boolean {
        // Same scan as isListContainsNegative, but for the R.string.semi text; it is only called
        // after the negative scan has returned false.
        preg!!.forEach {
            if (it!!.type!!.contains(getString(R.string.semi))) {
                return true
            }
        }
        return false
    }

    /**
     * Initialize back button and its implementation
     */
    private fun backButton() {
        // Routes the on-screen back arrow through the same confirmation dialog as the system back
        // key.
        ivBack!!.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Override onBackPressed()
     * cancel dialog if user press back button
     */
    override fun onBackPressed() {
        // The dialog cannot be dismissed by the back key or an outside tap. The negative button
        // has no listener, so it only closes the dialog and the form keeps its values.
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.dialog_msg))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.keluar)) { dialog, id ->
                super.onBackPressed()
                // After the default back handling, MainActivity is started explicitly and this
                // activity is finished, with a slide-in-left, slide-out-right transition.
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            }
            .setNegativeButton(getString(R.string.lanjutkan_mengisi), null)
        val alert = builder.create()
        alert.show()
    }
}
