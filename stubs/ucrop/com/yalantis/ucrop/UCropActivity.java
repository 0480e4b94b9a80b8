package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stands in for uCrop's com.yalantis.ucrop.UCropActivity (com.github.yalantis:ucrop), which isn't
 * served here. It shows no crop frame: it writes the image at the extra
 * "com.yalantis.ucrop.InputUri" unchanged to the file of "com.yalantis.ucrop.OutputUri" and returns
 * RESULT_OK with that output Uri under "com.yalantis.ucrop.OutputUri", as uCrop does once the user
 * accepts the crop. When the image can't be read or written it returns uCrop's RESULT_ERROR (96)
 * with the exception under "com.yalantis.ucrop.Error".
 */
public class UCropActivity extends Activity {
    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    static final int RESULT_ERROR = 96;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri input = getIntent().getParcelableExtra(EXTRA_INPUT_URI);
        Uri output = getIntent().getParcelableExtra(EXTRA_OUTPUT_URI);
        try {
            if (input == null || output == null || output.getPath() == null) {
                throw new IOException("Both input and output Uri must be specified");
            }
            try (InputStream in = getContentResolver().openInputStream(input);
                 OutputStream out = new FileOutputStream(new File(output.getPath()))) {
                if (in == null) throw new IOException("Can't read " + input);
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_OUTPUT_URI, output));
        } catch (IOException e) {
            setResult(RESULT_ERROR, new Intent().putExtra(EXTRA_ERROR, e));
        }
        finish();
    }
}
