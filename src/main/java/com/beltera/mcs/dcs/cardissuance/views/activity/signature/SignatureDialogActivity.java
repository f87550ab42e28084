/*
 * Turns the typed name into a PNG image of the signature. It stores the image and the name in the
 * shared SignatureData, then closes with RESULT_OK. It is a plain Activity, so it has none of the
 * journey's title bar or exit prompts.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.signature;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.dcs.cardissuance.data.model.SignatureData;

import java.io.ByteArrayOutputStream;

/**
 * Captures the signature: the name the user types is drawn into an image, which SignatureData
 * hands back to the signature screen.
 */
public class SignatureDialogActivity extends Activity {
    private EditText nameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        nameView = new EditText(this);
        root.addView(nameView);
        Button acceptButton = new Button(this);
        acceptButton.setText(StringResourceIds.dcs_accept_text);
        acceptButton.setOnClickListener(v -> acceptSignature());
        root.addView(acceptButton);
        setContentView(root);
    }

    private void acceptSignature() {
        String name = nameView.getText().toString().trim();
        // A blank or whitespace-only name does nothing: no result is set and the dialog stays
        // open.
        if (name.isEmpty()) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(48f);
        // The width is the measured text plus 20, giving a 10 px margin on each side with the text
        // drawn at x=10; a name 200 px wide gives a 220x80 bitmap. Baseline 60 fits the 48 px text
        // within the 80 px height.
        Bitmap bitmap = Bitmap.createBitmap((int) paint.measureText(name) + 20, 80, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap starts transparent, so it is filled with white behind the black
        // text.
        canvas.drawColor(Color.WHITE);
        canvas.drawText(name, 10, 60, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the result.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Both values go into the singleton before finish, so the caller can read them once it
        // gets RESULT_OK.
        SignatureData.getInstance().setSignatureByteArray(out.toByteArray());
        SignatureData.getInstance().setSignedName(name);
        setResult(RESULT_OK);
        finish();
    }
}
