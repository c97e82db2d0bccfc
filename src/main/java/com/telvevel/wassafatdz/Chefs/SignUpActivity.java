/*
 * Shows the sign-up form and passes its two actions to SignUpClickListener, which receives this
 * activity and a code: 0 on the sign-up button and 1 on the login text. The fields are public,
 * which lets the listener and its completion handler reach the inputs, the auth instance, the
 * functions instance and the root view. The toolbar's up arrow acts as back.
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

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.functions.FirebaseFunctions;

import app.auth.ui.SignUpClickListener;

public class SignUpActivity extends AppCompatActivity {


    public FirebaseAuth auth;
    public TextInputLayout userNameLayout;
    public TextInputLayout youtubeUrlLayout;
    public TextInputLayout emailLayout;
    public TextInputLayout passwordLayout;
    public TextInputLayout checkPasswordLayout;
    public Button signUpButton;
    public TextView loginText;


    /**
     * The functions instance, set by SignUpCompleteListener before it calls the function.
     */
    public FirebaseFunctions functions;
    /**
     * The activity's content root view, found through android.R.id.content rather than through a
     * layout id.
     */
    public View rootLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.telvevel.wassafatdz.R.layout.activity_sign_up);

        auth = FirebaseAuth.getInstance();
        // Looked up after setContentView, so the content view already holds the inflated layout.
        rootLayout = findViewById(android.R.id.content);

        userNameLayout = findViewById(com.telvevel.wassafatdz.R.id.user_name_txt);
        youtubeUrlLayout = findViewById(com.telvevel.wassafatdz.R.id.youtube_url_txt);
        emailLayout = findViewById(com.telvevel.wassafatdz.R.id.email_txt);
        passwordLayout = findViewById(com.telvevel.wassafatdz.R.id.password_txt);
        checkPasswordLayout = findViewById(com.telvevel.wassafatdz.R.id.check_password_txt);
        signUpButton = findViewById(com.telvevel.wassafatdz.R.id.sign_up_btn);
        loginText = findViewById(com.telvevel.wassafatdz.R.id.login_btn);

        Toolbar toolbar = findViewById(com.telvevel.wassafatdz.R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The toolbar has to be installed first; otherwise getSupportActionBar would give no bar
        // to configure.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle("إنشاء حساب");

        signUpButton.setOnClickListener(new SignUpClickListener(this, 0));
        loginText.setOnClickListener(new SignUpClickListener(this, 1));

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back, and the superclass result is still returned.
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
