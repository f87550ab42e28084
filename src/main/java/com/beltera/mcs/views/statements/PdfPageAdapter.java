package com.beltera.mcs.views.statements;

import android.content.Context;
import android.view.ViewGroup;

import com.beltera.mcs.LayoutIds;

import es.voghdev.pdfviewpager.library.e.d;

public class PdfPageAdapter extends d {
    public PdfPageAdapter(Context ctx, String pdfFileName) {
        super(ctx, pdfFileName);
    }

    @Override
    public Object j(ViewGroup container, int position) {
        Object result = null;
        try {
            result = super.j(container, position);
        } catch (Exception e) {
            result = u.inflate(LayoutIds.view_pdf_page, container, false);
        }
        return result;
    }
}
