/*
 * Shows PDF pages through the library's pager adapter and keeps a page from crashing the pager: if
 * building a page's view throws, a placeholder layout is shown for that position instead.
 */
package com.beltera.mcs.views.statements;

import android.content.Context;
import android.view.ViewGroup;

import com.beltera.mcs.LayoutIds;

import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

public class PdfPageAdapter extends PDFPagerAdapter {
    public PdfPageAdapter(Context ctx, String pdfFileName) {
        super(ctx, pdfFileName);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object result = null;
        try {
            result = super.instantiateItem(container, position);
        } catch (Exception e) {
            // Any exception from the library page build lands here; inflater is inherited from
            // PDFPagerAdapter, and attachToRoot is false because the pager adds the returned view
            // itself.
            result = inflater.inflate(LayoutIds.view_pdf_page, container, false);
        }
        return result;
    }
}
