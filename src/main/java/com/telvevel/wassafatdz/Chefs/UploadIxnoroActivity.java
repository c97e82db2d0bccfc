/*
 * Lets a signed-in account write one recipe record to the Firestore collection Obsatia. onCreate
 * first sends absent or anonymous users to LoginActivity. Any account other than one fixed address
 * is reloaded and looked up in ChefsAccounts: a false status there locks the form and a name field
 * sets chefName. The fixed address instead gets the chef spinner and isChef set to true. Spinner
 * lists come from the SpinnerLists collection, or from resource arrays as a fallback, and
 * onItemSelected keeps chefName and styleName in step with them. On upload the inputs are checked,
 * put into a map and merged into the document named by recordKey.
 */
package com.telvevel.wassafatdz.Chefs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.UserCallback;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.auth.ui.InputUtils;
import app.auth.ui.UploadClickHandler;
import app.auth.ui.UploadCompleteListener;

/**
 * Serves as the item listener of both spinners, telling them apart by view id.
 */
public class UploadIxnoroActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener{

    public FirebaseFirestore firestore;
    /**
     * A timestamp string made once in onCreate; it names the uploaded document and fills its key
     * field, the field ChefScrollListener orders by.
     */
    public String recordKey;

    public Button uploadButton;
    public Button contactUsButton;
    public TextInputLayout ixnoroNameLayout;
    public TextInputLayout descriptionLayout;
    public TextInputLayout ixnoroLayout;
    public TextInputLayout makadirLayout;
    public TextInputLayout videoLayout;
    public TextInputLayout otherChefLayout;
    /**
     * Both start empty and change only through onItemSelected or, for chefName, the ChefsAccounts
     * lookup; validation treats empty like a spinner prompt.
     */
    public String chefName = "";
    public String styleName = "";
    public Spinner chefSpinner;
    public Spinner styleSpinner;
    public CheckBox forotCheckBox;
    public CheckBox achwiyaCheckBox;
    public CheckBox achaCheckBox;
    public TextView welcomeText;
    public Button logoutButton;
    public FirebaseAuth auth;
    public TextView noteText;
    /**
     * Gives the anonymous listeners below a handle on the activity, since inside them this means
     * the listener.
     */
    public Context context = this;

    /**
     * True only for the fixed address; then the record gets status "no" and the chef may come from
     * the free-text field.
     */
    public boolean isChef;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.telvevel.wassafatdz.R.layout.activity_upload_ixnoro);

        auth = FirebaseAuth.getInstance();

        uploadButton = findViewById(com.telvevel.wassafatdz.R.id.upload_button);
        contactUsButton = findViewById(com.telvevel.wassafatdz.R.id.contact_us_btn);
        ixnoroNameLayout = findViewById(com.telvevel.wassafatdz.R.id.set_ixnoro_name);
        descriptionLayout = findViewById(com.telvevel.wassafatdz.R.id.set_desc);
        ixnoroLayout = findViewById(com.telvevel.wassafatdz.R.id.set_ixnoro);
        makadirLayout = findViewById(com.telvevel.wassafatdz.R.id.set_makadir);
        videoLayout = findViewById(com.telvevel.wassafatdz.R.id.set_ixnoro_video);
        otherChefLayout = findViewById(com.telvevel.wassafatdz.R.id.other_chef);
        chefSpinner = findViewById(com.telvevel.wassafatdz.R.id.spiner);
        styleSpinner = findViewById(com.telvevel.wassafatdz.R.id.spiner_style);
        forotCheckBox = findViewById(com.telvevel.wassafatdz.R.id.forot);
        achwiyaCheckBox = findViewById(com.telvevel.wassafatdz.R.id.achwiya);
        achaCheckBox = findViewById(com.telvevel.wassafatdz.R.id.acha);
        welcomeText = findViewById(com.telvevel.wassafatdz.R.id.chef_user_name);
        logoutButton = findViewById(com.telvevel.wassafatdz.R.id.logout_btn);
        noteText = findViewById(com.telvevel.wassafatdz.R.id.note_txt);


        // Each redirect returns at once because the code below reads currentUser and needs one to
        // exist.
        if (auth.currentUser == null){
            startActivity(new Intent(UploadIxnoroActivity.this, LoginActivity.class));
            finish();
            return;
        } else if (auth.currentUser.isAnonymous()){
            startActivity(new Intent(UploadIxnoroActivity.this, LoginActivity.class));
            finish();
            return;
        } else {
            // Every other account uploads under its own name, taken from its ChefsAccounts
            // document or its display name.
            if (!auth.currentUser.getEmail().equals("admin@mail.example")){

                // Reload the signed-in user and send them back to login if that fails
                FirebaseUser currentUser = auth.currentUser;
                FirebaseAuth userAuth = FirebaseAuth.getInstance(currentUser.getApp());
                // The reload runs in the background; on failure the user lands on LoginActivity
                // with a message extra that it shows in a snackbar.
                userAuth.reload(currentUser, new UserCallback(userAuth, 1)).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (!task.isSuccessful()){
                            startActivity(new Intent(UploadIxnoroActivity.this, LoginActivity.class)
                                    .putExtra("message", "يرجى تسجيل الدخول"));
                            finish();
                        }
                    }
                });

                isChef = false;

                // The account document arrives after onCreate has finished, so until then chefName
                // stays empty and a tap on upload stops at the chef check.
                FirebaseFirestore.getInstance()
                        .collection("ChefsAccounts").document(auth.currentUser.getUid()).get()
                        .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()){
                            if (task.getResult().contains("status")) {
                                DocumentSnapshot document = task.getResult();
                                Objects.requireNonNull(document);
                                // A status that is present but not a Boolean throws instead of
                                // being read as true or false.
                                Object statusValue = document.get(FieldPath.fromDotSeparatedPath("status"), DocumentSnapshot.ServerTimestampBehavior.NONE);
                                Boolean status;
                                if (statusValue == null) {
                                    status = null;
                                } else {
                                    if (!Boolean.class.isInstance(statusValue)) {
                                        throw new RuntimeException("Field 'status' is not a " + Boolean.class.getName());
                                    }
                                    status = Boolean.class.cast(statusValue);
                                }
                                // A false status disables the upload button, the style spinner,
                                // the checkboxes and every text input, and shows the note; contact
                                // and logout stay usable.
                                if (!status){
                                    uploadButton.setEnabled(false);
                                    uploadButton.setBackgroundResource(0);
                                    uploadButton.setTextColor(getResources().getColor(android.R.color.darker_gray));
                                    styleSpinner.setEnabled(false);
                                    achaCheckBox.setEnabled(false);
                                    achwiyaCheckBox.setEnabled(false);
                                    forotCheckBox.setEnabled(false);
                                    ixnoroNameLayout.setEnabled(false);
                                    descriptionLayout.setEnabled(false);
                                    makadirLayout.setEnabled(false);
                                    ixnoroLayout.setEnabled(false);
                                    videoLayout.setEnabled(false);
                                    noteText.setVisibility(View.VISIBLE);

                                }
                            }
                            // A stored name takes precedence over the Firebase display name.
                            if (task.getResult().contains("name")){
                                chefName = task.getResult().get("name").toString();
                            } else {
                                chefName = auth.currentUser.getDisplayName();
                            }
                        }
                    }
                });


            }
            else {
                // The fixed address picks any chef from the spinner instead of being bound to its
                // own name.
                chefSpinner.setVisibility(View.VISIBLE);
                isChef = true;


            }
        }




        welcomeText.setText("مرحبا " + auth.currentUser.getDisplayName());

        Toolbar toolbar = findViewById(com.telvevel.wassafatdz.R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle("إضافة وصفة");

        firestore = FirebaseFirestore.getInstance();

        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String ixnoroName =  InputUtils.readText(ixnoroNameLayout);
                String description = InputUtils.readText(descriptionLayout);
                String ixnoro = InputUtils.readText(ixnoroLayout);
                String makadir = InputUtils.readText(makadirLayout);

                String video;
                // An empty field is read through InputUtils like any other length; lengths other
                // than 0 and 28 are read as typed, but end in a toast at submission and are never
                // written.
                if (videoLayout.getEditText().length() == 0) {
                    video = InputUtils.readText(videoLayout);
                } else if (videoLayout.getEditText().length() == 28) {
                    // A 28-character short link: keep only the 11-character video id
                    video = (videoLayout.getEditText().getText().toString().substring(17,28));
                }
                else {
                    video = InputUtils.readText(videoLayout);
                }


                // The map always gets name, desc, ixnoro, makadir, video, chef, status, key, image
                // and style; chef and status depend on isChef below.
                HashMap<String, Object> map = new HashMap<>();
                map.put("name", ixnoroName);
                map.put("desc", description);
                map.put("ixnoro", ixnoro);
                map.put("makadir", makadir);
                map.put("video", video);
                // Set here for every account and overwritten below only when isChef is true.
                map.put("chef", chefName);

                // Example: with the other-chef entry selected and a name typed, chef becomes that
                // name; with the field blank, chef keeps the entry text itself.
                if (isChef) {
                    map.put("status", "no");
                    if (chefName.equals("طباخ أخر")){
                        String otherChefName = InputUtils.readText(otherChefLayout);
                        if (otherChefName.equals("")){
                            map.put("chef", chefName);
                        }
                        else {
                            map.put("chef", otherChefName);
                        }
                    }
                    else {
                        map.put("chef", chefName);
                    }
                } else {
                    // Accounts other than the fixed address always upload with status "chef".
                    map.put("status", "chef");
                }


                map.put("key", recordKey);
                // The thumbnail address embeds the video value, which in the 28-character case is
                // the bare video id.
                map.put("image", "https://img.youtube.com/vi/" + video +"/maxresdefault.jpg");
                map.put("style", styleName);

                // The description is not required. A spinner still on its prompt entry, or a chef
                // or style not yet set, counts as missing.
                if (ixnoroName.equals("") || makadir.equals("") || ixnoro.equals("") || video.equals("") ||
                        chefName.equals("الطباخ") || styleName.equals("نوع الطبق") || chefName.equals("") || styleName.equals("")) {

                    // A form with nothing filled in and both spinners still on their prompts gets
                    // one general toast. Example: if chefName is still empty from an unfinished
                    // lookup, this test fails and the per-field checks below report the first gap,
                    // here the name.
                    if (ixnoroName.equals("") && makadir.equals("") && ixnoro.equals("") && video.equals("") &&
                            chefName.equals("الطباخ") && styleName.equals("نوع الطبق")) {

                        Toast.makeText(UploadIxnoroActivity.this, "يرجى الكتابة", Toast.LENGTH_SHORT).show();

                    } else {
                        // The checks run in form order and stop at the first missing field, so
                        // each tap shows a single toast.
                        if (ixnoroName.equals("")){
                            Toast.makeText(UploadIxnoroActivity.this, "يرجى كتابت إسم الطبق", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (makadir.equals("")){
                            Toast.makeText(UploadIxnoroActivity.this, "يرجى كتابت المقادير", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (ixnoro.equals("")){
                            Toast.makeText(UploadIxnoroActivity.this, "يرجى كتابت الوصفة", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (video.equals("")){
                            Toast.makeText(UploadIxnoroActivity.this, "يرجى إضافة رابط الفيديو", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (chefName.equals("الطباخ") || chefName.equals("")){
                            Toast.makeText(UploadIxnoroActivity.this, "يرجى إضافة طباخ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (styleName.equals("نوع الطبق") || styleName.equals("")){
                            Toast.makeText(UploadIxnoroActivity.this, "يرجى إضافة نوع الطبق", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                }
                else {
                    if (videoLayout.getEditText().length() == 28||videoLayout.getEditText().length() ==0) {
                        // Merging into the document named by recordKey means repeated taps in one
                        // visit update a single record instead of creating new ones;
                        // UploadCompleteListener handles the result.
                        firestore.collection("Obsatia").document((recordKey)).set(map, SetOptions.merge()).addOnCompleteListener(new UploadCompleteListener(UploadIxnoroActivity.this));

                    }  else if(videoLayout.getEditText().length() !=28 || videoLayout.getEditText().length() !=0){
                        Toast.makeText(context, "يرجى التأكد من رابط الفيديو", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });

        FirebaseFirestore.getInstance().collection("SpinnerLists").get()
        .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot snapshots) {
                // Only the documents chefslist and stylelist are used, through their chefs and
                // styles arrays; any other document is passed over.
                if (!snapshots.isEmpty()) {
                    for (DocumentSnapshot ds : snapshots) {
                        if (ds.getId().equals("chefslist")){
                            List<String> group = new ArrayList<String>();
                            // Unchecked cast: the Firestore field is taken to be a list of
                            // strings.
                            group = (List<String>) ds.get("chefs");
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(UploadIxnoroActivity.this, android.R.layout.simple_spinner_item, group);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            chefSpinner.setAdapter(adapter);

                        }
                        if (ds.getId().equals("stylelist")){
                            List<String> group = new ArrayList<String>();
                            group = (List<String>) ds.get("styles");
                            ArrayAdapter<String> adapter2 = new ArrayAdapter<>(UploadIxnoroActivity.this, android.R.layout.simple_spinner_item, group);
                            adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            styleSpinner.setAdapter(adapter2);

                        }
                    }


                }  else {

                    // An empty collection, like a failed read below, falls back to the chefs and
                    // styles arrays bundled as resources.
                    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(UploadIxnoroActivity.this, com.telvevel.wassafatdz.R.array.chefs, android.R.layout.simple_spinner_item);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    chefSpinner.setAdapter(adapter);

                    ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(UploadIxnoroActivity.this, com.telvevel.wassafatdz.R.array.styles, android.R.layout.simple_spinner_item);
                    adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    styleSpinner.setAdapter(adapter2);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

                ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(UploadIxnoroActivity.this, com.telvevel.wassafatdz.R.array.chefs, android.R.layout.simple_spinner_item);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                chefSpinner.setAdapter(adapter);

                ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(UploadIxnoroActivity.this, com.telvevel.wassafatdz.R.array.styles, android.R.layout.simple_spinner_item);
                adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                styleSpinner.setAdapter(adapter2);
            }
        });

        chefSpinner.setOnItemSelectedListener(this);
        styleSpinner.setOnItemSelectedListener(this);


        // The key is made once per activity instance, so each newly created instance writes a new
        // document.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat mdformat = new SimpleDateFormat("yyyyMMddHHmmssSS", Locale.getDefault());
        recordKey = mdformat.format(calendar.getTime());

        // Contact and logout go to UploadClickHandler with codes 0 and 1.
        contactUsButton.setOnClickListener(new UploadClickHandler(this, 0));
        logoutButton.setOnClickListener(new UploadClickHandler(this, 1));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The spinner id decides which selection field changes. Picking the other-chef entry shows
        // the free-text chef field, and any other entry hides it.
        if (parent.getId() == com.telvevel.wassafatdz.R.id.spiner) {
            chefName = parent.getItemAtPosition(position).toString();

            if (chefName.equals("طباخ أخر")){
                otherChefLayout.setVisibility(View.VISIBLE);
            }
            else {
                otherChefLayout.setVisibility(View.GONE);
            }
        }
        else if (parent.getId() == com.telvevel.wassafatdz.R.id.spiner_style){
            styleName = parent.getItemAtPosition(position).toString();
        }

        ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);


    }

    /**
     * With no selection, chefName and styleName keep their previous values.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back, and the superclass result is returned.
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
