/*
 * Opens a PDF for the given uri on a background thread, using a DecodeServiceBase over a
 * PdfContext. It then hands the opened service to the PDFView on the main thread by calling
 * loadComplete, unless the task was cancelled first.
 */
package com.prirevo.pdftools;

import android.net.Uri;
import android.os.AsyncTask;

import org.vudroid.core.DecodeService;
import org.vudroid.core.DecodeServiceBase;
import org.vudroid.pdfdroid.codec.PdfContext;

class DecodingAsyncTask extends AsyncTask<Void, Void, Void> {

    /**
     * Set by onCancelled and checked in onPostExecute, so a cancelled task never calls
     * loadComplete.
     */
    private boolean cancelled;
    private PDFView pdfView;
    private DecodeService decodeService;
    private Uri uri;

    public DecodingAsyncTask(Uri uri, PDFView pdfView) {
        this.cancelled = false;
        this.pdfView = pdfView;
        this.uri = uri;
    }

    @Override
    protected Void doInBackground(Void... params) {
        decodeService = new DecodeServiceBase(new PdfContext());
        decodeService.setContentResolver(pdfView.getContext().getContentResolver());
        decodeService.open(uri);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        if (!cancelled) {
            pdfView.loadComplete(decodeService);
        }
    }

    @Override
    protected void onCancelled() {
        cancelled = true;
    }
}
