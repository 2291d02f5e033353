package com.pdfview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the PDF renderer com.pdfview.PDFView, which no package registry serves. It opens the
 * named PDF from the app's assets, so a missing file fails as it would on a device, and shows the
 * asset's name in place of its pages: it renders nothing.
 */
public class PDFView extends AppCompatTextView {
    private String assetName;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PDFView fromAsset(String assetName) {
        try (InputStream ignored = getContext().getAssets().open(assetName)) {
            this.assetName = assetName;
        } catch (IOException e) {
            throw new IllegalStateException("PDF asset not found: " + assetName, e);
        }
        return this;
    }

    public void show() {
        setText(assetName);
    }
}
