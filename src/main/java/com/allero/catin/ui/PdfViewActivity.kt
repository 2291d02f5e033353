/*
 * Shows a PDF that is bundled in the app's assets. The file name is the code_name_ex intent extra
 * followed by ".pdf". Both the back arrow and the system Back go through back(). That method
 * reopens BookActivity or SubChapterActivity, depending on the code, and then finishes this
 * activity.
 */
package com.allero.catin.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.pdfview.PDFView
import com.allero.catin.R
import java.util.Objects

class PdfViewActivity : AppCompatActivity() {
    var codeName: String? = null
    var chapterName: String? = null
    var pdfView: PDFView? = null
    var ivBack: ImageView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_view)
        pdfView = findViewById<PDFView>(R.id.activityMainPdfView)
        ivBack = findViewById<ImageView>(R.id.back_btn)
        // requireNonNull throws when an extra is missing, so whoever starts this screen must
        // supply both code_name_ex and chap_name_ex.
        codeName = Objects.requireNonNull(getIntent().getStringExtra("code_name_ex"))
        chapterName = Objects.requireNonNull(getIntent().getStringExtra("chap_name_ex"))
        // Example: code_name_ex "abc" loads the asset "abc.pdf".
        pdfView?.fromAsset(codeName + ".pdf")
        pdfView?.show()
        ivBack?.setOnClickListener{v: View? -> back()}
    }

    override fun onBackPressed() {
        // The default Back handling runs first, and back() then starts the screen the user should
        // return to.
        super.onBackPressed()
        back()
    }

    private fun back() {
        // A code that matches chapter1, chapter7 or chapter9, ignoring case, goes back to
        // BookActivity. Any other code goes back to SubChapterActivity.
        if (codeName.equals(getString(R.string.chapter1), ignoreCase = true)
            || codeName.equals(getString(R.string.chapter7), ignoreCase = true)
            || codeName.equals(getString(R.string.chapter9), ignoreCase = true)
        ) {
            startActivity(Intent(this, BookActivity::class.java))
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        } else {
            val intent = Intent(this, SubChapterActivity::class.java)
            // The sub-chapter screen receives the incoming sec_code_name_ex as its code_name_ex,
            // together with the same chapter name.
            intent.putExtra("code_name_ex", getIntent().getStringExtra("sec_code_name_ex"))
            intent.putExtra("chap_name_ex", chapterName)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }
}
