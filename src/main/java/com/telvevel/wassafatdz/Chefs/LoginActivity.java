/*
 * Shows the email login screen and hands each action to AuthClickListener, which receives this
 * activity and an integer code: 0 on the login button, 1 on the forgotten-password text, 2 on the
 * create-account text and 3 on the resend-verification text. A "message" extra from the starting
 * intent is shown in a snackbar, and one exact message also reveals the resend link. The toolbar's
 * up arrow acts as back.
 */
package com.telvevel.wassafatdz.Chefs;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import app.auth.ui.AuthClickListener;

/**
 * The fields are public, which lets a click listener given this activity reach the inputs and the
 * auth instance.
 */
public class LoginActivity extends AppCompatActivity {

    public TextInputLayout emailLayout;
    public TextInputLayout passwordLayout;
    public Button loginButton;
    public FirebaseAuth auth;
    public TextView forgetPasswordText;
    public TextView createAccountText;
    public TextView resendVerificationText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.telvevel.wassafatdz.R.layout.activity_login);

        auth = FirebaseAuth.getInstance();
        emailLayout = findViewById(com.telvevel.wassafatdz.R.id.email_txt);
        passwordLayout = findViewById(com.telvevel.wassafatdz.R.id.password_txt);
        loginButton = findViewById(com.telvevel.wassafatdz.R.id.login_btn);
        forgetPasswordText = findViewById(com.telvevel.wassafatdz.R.id.forget_password_btn);
        createAccountText = findViewById(com.telvevel.wassafatdz.R.id.create_new_account_btn);
        resendVerificationText = findViewById(com.telvevel.wassafatdz.R.id.resend_verification_email_btn);



        // Activities that send the user back here set this extra, for example UploadIxnoroActivity
        // when reloading the user fails.
        if (getIntent().hasExtra("message")){
            Snackbar.make(loginButton, getIntent().getStringExtra("message"), Snackbar.LENGTH_LONG).show();
            // Only this exact text makes the resend link visible; any other message just shows the
            // snackbar.
            if (getIntent().getStringExtra("message").equals("يرجى تفعيل الحساب أولا")){
                resendVerificationText.setVisibility(View.VISIBLE);
            }
        }

        loginButton.setOnClickListener(new AuthClickListener(this, 0));



        Toolbar toolbar = findViewById(com.telvevel.wassafatdz.R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar has a bar to return here because the toolbar was installed just
        // above.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle("تسجيل الدخول");

        forgetPasswordText.setOnClickListener(new AuthClickListener(this, 1));
        createAccountText.setOnClickListener(new AuthClickListener(this, 2));
        resendVerificationText.setOnClickListener(new AuthClickListener(this, 3));

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow behaves like the back button, and the call still goes on to the
        // superclass, whose result is returned.
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
