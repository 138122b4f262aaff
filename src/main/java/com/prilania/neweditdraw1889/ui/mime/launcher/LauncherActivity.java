/*
 * Shows the launcher layout, then hands over to MainActivity at once.
 */
package com.prilania.neweditdraw1889.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prilania.neweditdraw1889.ui.mime.main.MainActivity;
import com.xlxbs.knmf.R;

/**
 * The LAUNCHER entry: shows activity_launcher, then opens MainActivity and closes itself.
 */
public class LauncherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_launcher);
        startActivity(new Intent(this, MainActivity.class));
        // Finishing right after startActivity keeps the launcher off the back stack, so Back from
        // MainActivity does not return here.
        finish();
    }
}
