/*
 * Fills PregCheckActivity's forms through FormFill and reads the verdict three ways: the response
 * id list the activity keeps, the headline text, and the subjects of the response rows.
 * fillHealthy gives every main-form question its healthy answer. Each test moves one or two
 * answers off that baseline, and the ids that appear show which rule fired. Every confirm reads
 * responseId afresh, and the asserts expect it to hold only the latest check's ids.
 */
package com.allero.catin.ui

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.allero.catin.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The very tall screen keeps every form row laid out as a RecyclerView child, which FormFill.row
 * needs to find a row by its title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class PregCheckTest {
    private val main = R.id.rv_main_form
    /**
     * The secondary sheet only comes into play once an earlier pregnancy is answered.
     */
    private val secondary = R.id.rv_secondary_form
    private lateinit var activity: PregCheckActivity
    private lateinit var form: FormFill

    @Before
    fun start() {
        activity = Robolectric.buildActivity(PregCheckActivity::class.java).setup().get()
        form = FormFill(activity)
    }

    /** A healthy answer set of a first pregnancy, aged 20 to 35. */
    private fun fillHealthy() {
        form.pick(main, R.string.pernah_hamil, R.string.tidak_pernah)
        form.pick(main, R.string.usia, R.string.antara_20_sampai_35_tahun)
        form.type(main, R.string.tinggi_badan, "160")
        form.type(main, R.string.berat_badan, "55")
        form.pick(main, R.string.lingkar_lengan_atas, R.string.upper_23_5_cm)
        form.pick(main, R.string.anemia, R.string.hb_upper_12)
        form.pick(main, R.string.penyakit_tidak_menular_kronis, R.string.tidak_ada)
        form.pick(main, R.string.talasemia_hemofilia_pr, R.string.tidak_ada)
        form.pick(main, R.string.telasemia_hemofilia_lk, R.string.tidak_ada)
        form.pick(main, R.string.penyakit_menular, R.string.tidak_ada)
    }

    /** Confirms and gives the response ids the result is read from. */
    private fun confirm(): List<Int> {
        // FormFill.click idles 500 ms after the click, so the result is computed and shown before
        // responseId is read.
        form.click(R.id.confirm_check)
        return activity.responseId.toList()
    }

    private fun headline() = activity.findViewById<TextView>(R.id.tv_general_response_res).text.toString()

    private fun subjects(): List<String> {
        val rows = activity.findViewById<RecyclerView>(R.id.rv_response)
        return (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_response_subject).text.toString() }
    }

    @Test
    fun aFilledFormShowsItsHeadlineAndAdvice() {
        fillHealthy()
        // The healthy baseline raises no id at all, and an empty list gives the selamat headline
        // with the count hidden.
        assertEquals(emptyList<Int>(), confirm())
        assertEquals(activity.getString(R.string.selamat), headline())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_count_response).visibility)

        // Raising the age alone gives one advice row and the cautionary headline.
        form.pick(main, R.string.usia, R.string.upper_35_tahun)
        confirm()
        assertEquals(activity.getString(R.string.perhatian_siap), headline())
        assertEquals(listOf("Usia di atas 35 tahun"), subjects())

        // A height under 145 on top of the age gives the not-ready headline and a count of 2.
        form.type(main, R.string.tinggi_badan, "140")
        confirm()
        assertEquals(activity.getString(R.string.maaf_tidak_siap), headline())
        // Compared as sets, since the order of the rows is not what this checks.
        assertEquals(setOf("Tinggi badan kurang dari 145 cm", "Usia di atas 35 tahun"), subjects().toSet())
        assertEquals(activity.getString(R.string.count_response, "2"),
            activity.findViewById<TextView>(R.id.tv_count_response).text.toString())
    }

    @Test
    fun earlierPregnanciesAreAnsweredInTheSecondarySheet() {
        fillHealthy()
        form.pick(main, R.string.pernah_hamil, R.string.pernah)
        // Once an earlier pregnancy is answered, confirm stays hidden until the secondary sheet is
        // passed with btn_next.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.confirm_check).visibility)
        form.pick(secondary, R.string.jumlah_anak, R.string.upper_dua_orang)
        form.pick(secondary, R.string.waktu_persalinan_terakhir, R.string.lower_dua_tahun_lalu)
        // Two choices on a multiple picker; FormFill first unchecks whatever was checked before.
        form.pick(secondary, R.string.riwayat_kehamilan_sebelumnya, R.string.keguguran_berulang, R.string.seksio)
        form.click(R.id.btn_next)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.confirm_check).visibility)
        form.pick(main, R.string.usia, R.string.upper_35_tahun)
        // Compared as a list, so the order in which the activity adds the ids matters here.
        assertEquals(listOf(4, 5, 12, 3, -25), confirm())

        form.pick(secondary, R.string.jumlah_anak, R.string.lower_dua_orang)
        form.pick(secondary, R.string.waktu_persalinan_terakhir, R.string.upper_dua_tahun_lalu)
        form.pick(secondary, R.string.riwayat_kehamilan_sebelumnya, R.string.tidak_ada)
        // Other secondary answers with the same age above 35 give a different pair, so the ids
        // depend on the secondary sheet as well as on age.
        assertEquals(listOf(25, -25), confirm())
        form.pick(secondary, R.string.jumlah_anak, R.string.belum_punya_anak)
        form.pick(main, R.string.usia, R.string.lower_20_tahun)
        // No children yet and an age under 20 leave a single id, and none of the earlier ones
        // survive. The ids are rebuilt on each confirm, not added to.
        assertEquals(listOf(1), confirm())
    }

    @Test
    fun bodyMeasuresAndHaemoglobinGiveTheirBands() {
        fillHealthy()
        // At the baseline height of 160, each weight lands in its own band with one id, while the
        // baseline 55 gives none.
        mapOf("45" to 7, "66" to 8, "70" to 24).forEach { (berat, id) ->
            form.type(main, R.string.berat_badan, berat)
            assertEquals(listOf(id), confirm())
        }
        form.type(main, R.string.tinggi_badan, "140")
        // Weight is still 70 from the loop, yet only one id comes back, so with this short height
        // no weight band is reported.
        assertEquals(listOf(6), confirm())

        form.type(main, R.string.tinggi_badan, "160")
        // Height and weight return to the baseline before the arm and haemoglobin answers are
        // tested.
        form.type(main, R.string.berat_badan, "55")
        form.pick(main, R.string.lingkar_lengan_atas, R.string.lower_23_5_cm)
        form.pick(main, R.string.anemia, R.string.hb_lower_12)
        assertEquals(listOf(9, 11), confirm())
        // The calon_pengantin switch turns the low-haemoglobin id from 11 into 10, while the arm
        // id 9 stays.
        form.switchOn(main, R.string.calon_pengantin)
        assertEquals(listOf(9, 10), confirm())
        form.pick(main, R.string.anemia, R.string.tidak_tahu)
        assertEquals(listOf(9, 22), confirm())
    }

    @Test
    fun illnessesCountAsControlledOnlyWhenEveryChoiceIs() {
        fillHealthy()
        // A controlled option's text is the illness name followed by the _terkontrol text,
        // matching what the picker lists, since pick finds options by their text.
        val controlled = { illness: Int -> activity.getString(illness) + activity.getString(R.string._terkontrol) }
        form.pick(main, R.string.penyakit_tidak_menular_kronis, controlled(R.string.hipertensi), controlled(R.string.asma))
        // Every chosen illness controlled gives 13, but one uncontrolled choice next to a
        // controlled one gives 14, so a single choice decides the whole answer.
        assertEquals(listOf(13), confirm())
        form.pick(main, R.string.penyakit_tidak_menular_kronis, controlled(R.string.hipertensi), R.string.kanker)
        assertEquals(listOf(14), confirm())

        val hivControlled = activity.getString(R.string.hiv) + activity.getString(R.string.tersurpresi_terkontrol)
        // The chronic answer picked above stays in place, so 14 keeps appearing next to the
        // infectious ids.
        form.pick(main, R.string.penyakit_menular, hivControlled)
        assertEquals(listOf(14, 16), confirm())
        // Two infectious illnesses give one id each, 15 and 17. The controlled HIV id 16 is gone
        // because pick unchecks earlier choices first.
        form.pick(main, R.string.penyakit_menular, R.string.tb_paru, R.string.hep_b)
        assertEquals(listOf(14, 15, 17), confirm())
    }

    @Test
    fun talasemiaAndHemofiliaOfEitherPartner() {
        fillHealthy()
        // Each step changes one partner's answer from the state before it, not from the baseline.
        // A carrier and a sufferer give 19, clearing the first answer gives 20, and a haemophilia
        // carrier as the second gives 21: one id per combination.
        form.pick(main, R.string.talasemia_hemofilia_pr, R.string.penderita_talasemia)
        assertEquals(listOf(18), confirm())
        form.pick(main, R.string.talasemia_hemofilia_pr, R.string.pembawa_talasemia)
        form.pick(main, R.string.telasemia_hemofilia_lk, R.string.penderita_talasemia)
        assertEquals(listOf(19), confirm())
        form.pick(main, R.string.talasemia_hemofilia_pr, R.string.tidak_ada)
        assertEquals(listOf(20), confirm())
        form.pick(main, R.string.telasemia_hemofilia_lk, R.string.pembawa_hemofilia)
        assertEquals(listOf(21), confirm())
    }

    @Test
    fun wrongInputIsToldAndBackAsksFirst() {
        // Confirming an empty form is refused with a snackbar; showsSoon polls for it and then
        // lets it time out.
        form.click(R.id.confirm_check)
        assertTrue(form.showsSoon(activity.getString(R.string.ada_data_belum_terisi)))

        form.type(main, R.string.tinggi_badan, "1.5")
        assertTrue(form.showsSoon(activity.getString(R.string.invalid_number_format)))
        // The activity clears a number it rejects, and FormBuilder's text watcher then writes that
        // cleared value back into the field.
        assertEquals("", activity.mainFormBuilder!!.getFormElement(41).value)

        form.pick(main, R.string.pernah_hamil, R.string.pernah)
        // Next is refused the same way while the secondary sheet is unanswered, and confirm stays
        // hidden.
        form.click(R.id.btn_next)
        assertTrue(form.showsSoon(activity.getString(R.string.ada_data_belum_terisi)))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.confirm_check).visibility)

        activity.onBackPressed()
        form.idle()
        // Back opens a confirmation dialog first. Only its positive button leaves, starting
        // MainActivity and finishing this screen.
        assertEquals(activity.getString(R.string.dialog_msg), form.dialogMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        form.idle()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
