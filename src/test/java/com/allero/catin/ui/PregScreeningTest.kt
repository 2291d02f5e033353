/*
 * Runs PregScreeningActivity against a local EkohortServer on a free port, whose address reaches
 * the app through the ekohort.url system property, and checks both the screen and the records the
 * server receives. The server starts before each test and stops after it, and the activity is
 * created only inside a test, through start. The region lists and the sent record arrive off the
 * main looper, so tests poll with waitFor, which alternates looper idling with real sleeps.
 */
package com.allero.catin.ui

import android.content.DialogInterface
import android.os.Looper
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.allero.catin.R
import com.allero.catin.data.Constant
import com.allero.catin.data._R
import com.allero.catin.data.pref.PrefKey
import ekohort.EkohortServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.ServerSocket
import java.nio.file.Paths
import java.time.Duration

/**
 * The 4000dp height keeps every row of the long screening form laid out, which FormFill.row needs
 * to find a row by title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class PregScreeningTest {
    private val main = R.id.rv_main_form
    private val tertiary = R.id.rv_tertiary_form
    private lateinit var server: EkohortServer
    private lateinit var activity: PregScreeningActivity
    private lateinit var form: FormFill

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port, which is read back through port(). The
        // credentials are the app's own constants, so the app's sign-in is accepted.
        server = EkohortServer(0, Constant.username, Constant.password, Paths.get("stubs/server/ekohort/regions.csv"))
        // Set before any activity starts, since the activity reaches the server through this
        // property.
        System.setProperty("ekohort.url", "http://127.0.0.1:${server.port()}")
    }

    @After
    fun stopServer() {
        // A snackbar left on screen would keep the next test's one queued, held only weakly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        server.stop()
        // Cleared so that a test which points the URL elsewhere cannot pass it on to the next.
        System.clearProperty("ekohort.url")
    }

    private fun start() {
        activity = Robolectric.buildActivity(PregScreeningActivity::class.java).setup().get()
        form = FormFill(activity)
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Up to 400 rounds of 20 ms looper time and 10 ms real sleep, so at least four seconds of
        // real time pass before the wait fails.
        repeat(400) {
            // return leaves waitFor itself, since repeat takes an inline lambda.
            if (condition()) return
            form.idle(20)
            Thread.sleep(10)
        }
        throw AssertionError("never came: $what")
    }

    private fun labels(spinner: Int): List<String> {
        // A spinner with no adapter yet, before its list has loaded, counts as empty.
        val adapter = activity.findViewById<Spinner>(spinner).adapter ?: return emptyList()
        return (0 until adapter.count).map { (adapter.getItem(it) as Map<*, *>)[PrefKey.SPINNER_LABEL].toString() }
    }

    /**
     * getLatestDialog is null until some dialog has appeared; the safe call with == true treats
     * that as not shown.
     */
    private fun dialogShows(message: String) = ShadowDialog.getLatestDialog()?.isShowing == true && form.dialogMessage() == message

    /** Waits for the four region lists, then fills a healthy first pregnancy aged 20 to 35. */
    private fun fillHealthy() {
        // The desa list is the last in the cascade, so waiting for it waits for all four.
        waitFor("the desa list") { labels(R.id.f5_desa_spinner).isNotEmpty() }
        form.click(R.id.btn_next_region)
        form.type(main, R.string.nik, "3171015705000001")
        form.type(main, R.string.nama_lengkap, "Siti Nur Aminah")
        // FormFill subtracts 1 from the month, so the picker receives 4 for month 5.
        form.pickDate(main, R.string.tanggal_lahir, 2000, 5, 17)
        form.pick(main, R.string.usia, R.string.antara_20_sampai_35_tahun)
        form.pick(main, R.string.pernah_hamil, R.string.tidak_pernah)
        form.type(main, R.string.tinggi_badan, "160")
        form.type(main, R.string.berat_badan, "55")
        form.pick(main, R.string.lingkar_lengan_atas, R.string.upper_23_5_cm)
        form.pick(main, R.string.kadar_hb, R.string.hb_upper_12)
        form.pick(main, R.string.talasemia_hemofilia_pr, R.string.tidak_ada)
        form.pick(main, R.string.telasemia_hemofilia_lk, R.string.tidak_ada)
    }

    private fun headline() = activity.findViewById<TextView>(R.id.tv_general_response_res).text.toString()

    @Test
    fun signsInFillsTheRegionsInCascadeAndSendsTheRecord() {
        start()
        waitFor("the desa list") { labels(R.id.f5_desa_spinner).isNotEmpty() }
        // With nothing chosen yet, each lower list shows the regions under the first entry of the
        // list above it.
        assertEquals(listOf("DKI Jakarta", "Jawa Barat"), labels(R.id.f5_provinsi_spinner))
        assertEquals(listOf("Kota Jakarta Selatan", "Kota Jakarta Timur"), labels(R.id.f5_kabkot_spinner))
        assertEquals(listOf("Tebet", "Setiabudi"), labels(R.id.f5_kecamatan_spinner))
        assertEquals(listOf("Tebet Barat", "Manggarai"), labels(R.id.f5_desa_spinner))
        assertTrue(_R.isLogin(activity))

        // Choosing the second province reloads every lower list, and Dago alone in the desa list
        // shows the cascade reached the bottom.
        activity.findViewById<Spinner>(R.id.f5_provinsi_spinner).setSelection(1)
        waitFor("the desa of Jawa Barat") { labels(R.id.f5_desa_spinner) == listOf("Dago") }
        fillHealthy()
        form.click(R.id.confirm_check_screening)
        // The server is polled for the record first, and the success snackbar is looked for after.
        waitFor("the record") { server.records().size == 1 }
        assertTrue(form.showsSoon("Data berhasil terkirim."))

        assertEquals(activity.getString(R.string.selamat), headline())
        val record = server.records()[0]
        assertEquals("3171015705000001", record["nik"])
        assertEquals("Siti", record["nama_depan"])
        // The full name is split at its first space: the first word goes to nama_depan and the
        // rest to nama_belakang.
        assertEquals("Nur Aminah", record["nama_belakang"])
        assertEquals("2000-05-17", record["tgl_lahir"])
        assertEquals("32", record["id_provinsi_domisili"])
        assertEquals("3273011001", record["id_desa_domisili"])
        // The ids follow the Jawa Barat selection, and the desa id 3273011001 begins with the kab
        // value 3273.
        assertEquals("3273", record["kab"])
        // imt is weight over height in metres squared, so 55 / 1.6 / 1.6 gives about 21.48,
        // compared as a Double to within 1e-9.
        assertEquals(55 / 1.6 / 1.6, record["imt"] as Double, 1e-9)
        assertEquals(activity.getString(R.string.selamat), record["deskripsi"])
        // The selamat headline goes with hijau; the not-ready case below gives merah.
        assertEquals("hijau", record["indikator_warna"])
    }

    @Test
    fun anEarlierPregnancyAndIllnessesGiveTheReadinessResultAndTheirFields() {
        start()
        fillHealthy()
        form.pick(main, R.string.usia, R.string.upper_35_tahun)
        form.switchOn(main, R.string.calon_pengantin)
        form.pick(main, R.string.kadar_hb, R.string.hb_lower_12)
        form.pick(main, R.string.hipertensi, activity.getString(R.string.hipertensi) + activity.getString(R.string._terkontrol))
        form.pick(main, R.string.telasemia_hemofilia_lk, R.string.pembawa_talasemia)
        // Answering an earlier pregnancy brings up the tertiary sheet, which also asks for the
        // last pregnancy's date and has its own next button.
        form.pick(main, R.string.pernah_hamil, R.string.pernah)
        form.pick(tertiary, R.string.jumlah_anak, R.string.lower_dua_orang)
        form.pick(tertiary, R.string.waktu_persalinan_terakhir, R.string.lower_dua_tahun_lalu)
        form.pick(tertiary, R.string.riwayat_kehamilan_sebelumnya, R.string.tidak_ada)
        form.pickDate(tertiary, R.string.tanggal_hamil_terakhir, 2023, 1, 2)
        // The tertiary sheet must be passed with btn_next_tertiary before confirm.
        form.click(R.id.btn_next_tertiary)
        form.click(R.id.confirm_check_screening)
        waitFor("the record") { server.records().size == 1 }

        assertEquals(activity.getString(R.string.maaf_tidak_siap), headline())
        assertEquals(activity.getString(R.string.count_response, "6"),
            activity.findViewById<TextView>(R.id.tv_count_response).text.toString())
        val record = server.records()[0]
        assertEquals("merah", record["indikator_warna"])
        assertEquals(activity.getString(R.string.lower_dua_orang), record["jml_anak"])
        assertEquals("2023-01-02", record["tgl_hamil"])
        // Illness answers travel as the nested maps dataPenyakitPerempuan and dataPenyakitSuami,
        // keyed by illness and holding the chosen option's text.
        assertEquals("Hipertensi Terkontrol", (record["dataPenyakitPerempuan"] as Map<*, *>)["hipertensi"])
        assertEquals("Pembawa Talasemia", (record["dataPenyakitSuami"] as Map<*, *>)["talasemia_hemofilia"])
    }

    @Test
    fun aRefusedRecordShowsTheServersMessage() {
        start()
        fillHealthy()
        // A token the server does not accept makes it refuse the record. The app shows the
        // server's message and its login status turns false.
        _R.setPref(_R.STRING, PrefKey.USER_ACCESS_TOKEN, "expired", activity)
        form.click(R.id.confirm_check_screening)
        waitFor("the refusal") { dialogShows("Gagal terkirim. Token tidak berlaku.") }
        assertFalse(_R.isLogin(activity))
        assertTrue(server.records().isEmpty())
    }

    @Test
    fun theCachedProfileKeepsNameAndPhoneApart() {
        // Needs no activity or server: only preferences are written and read back.
        val context = RuntimeEnvironment.getApplication()
        _R.setPref(_R.STRING, PrefKey.PROFILE_NAMA, "Siti Nur Aminah", context)
        _R.setPref(_R.STRING, PrefKey.PROFILE_PHONE, "081234567890", context)
        assertEquals("Siti Nur Aminah", _R.getPref(_R.STRING, PrefKey.PROFILE_NAMA, context))
        assertEquals("081234567890", _R.getPref(_R.STRING, PrefKey.PROFILE_PHONE, context))
    }

    @Test
    fun anUnreachableServerShowsTheHandlersDialogs() {
        start()
        fillHealthy()
        // The server stops after the regions have loaded, so only the send fails.
        server.stop()
        form.click(R.id.confirm_check_screening)
        waitFor("the send dialog") { dialogShows("Gagal terkirim. Gagal menghubungkan ke server ekohort.") }

        // Binding port 0 and closing the socket at once gives a port that nothing is listening on.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("ekohort.url", "http://127.0.0.1:$closedPort")
        // Clearing the preferences drops the login, so the fresh activity must reach the server
        // again and fails on the province list.
        _R.deletePref(RuntimeEnvironment.getApplication())
        start()
        waitFor("the provinsi dialog") {
            dialogShows("Terjadi kesalahan saat mencoba menghubungkan ke server Ekohort. [Mengambil data provinsi]")
        }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        form.idle()
        // The negative button of the province error dialog gives up: MainActivity starts and this
        // screen finishes.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
