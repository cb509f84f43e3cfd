/*
 * Collects a rental listing from a form, checks it and writes it to Firebase. onCreate binds the
 * layout, fills the place autocompletion and the type and payment spinners, and connects the
 * Firebase references. Picking a type shows or hides form sections and sets the type key that
 * publish later switches on. Picked photos come back through onActivityResult, are compressed and
 * appended to three parallel lists that the gallery shows. The menu's validate item calls publish,
 * which runs the validators in a fixed order, builds a ProductEntry, pushes it under products and
 * starts one Storage upload per photo.
 */
package com.zennezo.developer.renteasy.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.zennezo.developer.renteasy.R;
import com.zennezo.developer.renteasy.adapter.EditGalleryAdapter;
import com.zennezo.developer.renteasy.databinding.ActivityEditProductBinding;
import com.zennezo.developer.renteasy.model.Image;
import com.zennezo.developer.renteasy.model.ProductEntry;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.nileshp.multiphotopicker.photopicker.activity.PickImageActivity;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

/**
 * This activity allows user to specify the informations of product who she or he what to publish.
 */
public class EditProductActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Stored as the entry's paymentMode. The payment spinner listener picks one of these three
     * keys from the position of the chosen label.
     */
    public static final String PAYMENT_MONTHLY = "payment_monthly";
    public static final String PAYMENT_DAILY = "payment_daily";
    public static final String PAYMENT_METER = "payment_meter";


    boolean place_ok;

    // Product proprieties
    boolean furnished;
    /**
     * Set in publish from selectedFeatures, index 0 for terraceBalcony through index 9 for maid,
     * in the order of the features resource array. furnished comes from the checkbox instead.
     */
    boolean terraceBalcony;
    boolean parkingSpace;
    boolean elevator;
    boolean airConditioner;
    boolean intercom;
    boolean fireSafety;
    boolean waterHeating;
    boolean camera;
    boolean security;
    boolean maid;
    /**
     * type holds one of the fixed keys set by the type spinner and chooses the validation branch
     * in publish. paymentMode holds a PAYMENT_ constant. Both stay null until the matching spinner
     * reports a selection.
     */
    String description;
    String place;
    /**
     * Taken from the signed-in Firebase user's phone number in onCreate. It stays null when no
     * user is signed in.
     */
    String ownerPhone;
    String type;
    String paymentMode;

    // Dialog checkboxes status
    boolean[] preSelectedFeatures = {false,false,false,false,false,false,
                                    false,false,false,false,};
    // Checkboxes status
    boolean [] selectedFeatures = {false,false,false,false,false,false,
                                    false,false,false,false,};
    // Features list loaded from the resources
    String [] mFeaturesList = new String[10];

    /**
     * Parsed from the text fields in publish. A field whose text can't be parsed keeps its earlier
     * value, which starts at 0.
     */
    int price = 0;
   int area = 0;
    int floors = 0;
    int floor = 0;
    int rooms = 0;
    int bedrooms = 0;
    int bathrooms = 0;
    int showers = 0;
    int seats = 0;
    // The product availability
    boolean available = true;
    // Date witch publish the product, but in the first time this information is always empty
    String timestamp = "";

    // Products images
    List<Uri> imagesUri;
    /**
     * Replaced by each picker result. Only the other three lists grow across several picks.
     */
    List<String> pathList;
    /**
     * Used both as the picture names in the entry and as the Storage object names under
     * products_images. validatePhotos treats an empty list as no photos.
     */
    List<String> imagesNames;
    /**
     * The gallery adapter is built over this list. onActivityResult adds to it and then calls
     * notifyDataSetChanged so the new picture appears.
     */
    List<Image> images;

    EditGalleryAdapter galleryAdapter;

    /**
     * Set by DataBindingUtil in onCreate. Every view access goes through its editPrimary section,
     * so nothing that touches views may run before that call.
     */
    private ActivityEditProductBinding mEditProductBinding;

    FirebaseDatabase mFirebaseDatabase;
    FirebaseStorage mFirebaseStorage;
    FirebaseAuth mFirebaseAuth;
    /**
     * Entries are pushed under the products node and pictures are stored under products_images,
     * both from the default Firebase instances.
     */
    DatabaseReference mProductsDatabaseRef;
    StorageReference mProductsPhotosStorageReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before the toolbar lookup, the listeners and setUpImageRecycler,
        // because all of them use views it inflates.
        mEditProductBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_product);

        Toolbar appBar = findViewById(R.id.edit_toolbar);
        appBar.setTitle(getString(R.string.edit_toolbar));
        setSupportActionBar(appBar);
        // The up arrow is handled by onSupportNavigateUp, which acts like the back button.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mEditProductBinding.editPrimary.editFeatures.setOnClickListener(this);
        mEditProductBinding.addPhotoFab.setOnClickListener(this);

        // The lists must exist before setUpImageRecycler hands images to the adapter.
        imagesUri = new ArrayList<>();
        pathList = new ArrayList<>();
        imagesNames = new ArrayList<>();
        images = new ArrayList<>();

        setUpImageRecycler();

        // Overwrites the ten-slot array. The OK handler of the features dialog reads
        // mFeaturesList[i] for each of the ten selectedFeatures positions, so this resource needs
        // at least ten entries.
        mFeaturesList = getResources().getStringArray(R.array.product_features_array);

        int layoutItemId = android.R.layout.simple_dropdown_item_1line;
        // validatePlace rereads the same resource and accepts only a place that matches one of
        // these entries exactly.
        final String[] placeArr = getResources().getStringArray(R.array.product_place_list);
        final List<String> placeList = Arrays.asList(placeArr);
        ArrayAdapter<String> placeAdapter = new ArrayAdapter<>(this,
                layoutItemId, placeList);
        mEditProductBinding.editPrimary.editProductLocation.setAdapter(placeAdapter);


        /*
        *************************Adding a spinner for products type********************
         */

        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> search_adapter = ArrayAdapter.createFromResource(this,
                R.array.product_type_array, android.R.layout.simple_spinner_dropdown_item);

        // Specify the layout to use when the list of choices appears
        search_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Apply the adapter to the spinner
        mEditProductBinding.editPrimary.editProductTypeSpinner.setAdapter(search_adapter);

        mEditProductBinding.editPrimary.editProductTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                // The label is compared with the resource array by position, so the order of
                // product_type_array decides which key each label maps to. For example, picking
                // the second label sets type to Apartment and shows the apartment sections. A
                // label past index 6 changes neither the views nor type.
                String value = adapterView.getItemAtPosition(i).toString();
                String[] types = getResources().getStringArray(R.array.product_type_array);
                if (value.equals(types[0])) {
                    enableStudioViews();
                    type = "Studio";
                } else if (value.equals(types[1])) {
                    enableApartmentViews();
                    type = "Apartment";
                } else if (value.equals(types[2])) {
                    enableVillaViews();
                    type = "House_Villa";
                } else if (value.equals(types[3])) {
                    enableDuplexViews();
                    type = "Duplex";
                } else
                    if (value.equals(types[4])){
                        enableStoreViews();
                        type = "Store";
                    } else if (value.equals(types[5])){
                        enableOfficeViews();
                        type = "Office";
                    } else if (value.equals(types[6])){
                        enableWeedingHallViews();
                        type = "Weeding hall";
                    }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        /*
        *************************Adding a spinner for payment mode********************
         */

        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> payment_mode_adapter = ArrayAdapter.createFromResource(this,
                R.array.product_payment_mode_array, android.R.layout.simple_spinner_dropdown_item);

        // Specify the layout to use when the list of choices appears
        payment_mode_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Apply the adapter to the spinner
        mEditProductBinding.editPrimary.editProductPaymentModeSpinner.setAdapter(payment_mode_adapter);

        mEditProductBinding.editPrimary.editProductPaymentModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                String value = adapterView.getItemAtPosition(i).toString();
                String[] payment_modes = getResources().getStringArray(R.array.product_payment_mode_array);
                // The first label gives monthly and the second gives daily. Any other position
                // falls to meter, so a fourth label would also be stored as PAYMENT_METER.
                if (value.equals(payment_modes[0])) {
                    paymentMode = PAYMENT_MONTHLY;
                }
                else if (value.equals(payment_modes[1])) {
                    paymentMode = PAYMENT_DAILY;
                }
                else {
                    paymentMode = PAYMENT_METER;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        /*
        Adding listeners to inputs fields
         */
        mEditProductBinding.editPrimary.editProductPrice.addTextChangedListener(new MyTextWatcher(mEditProductBinding.editPrimary.editProductPrice));
        // Only price, location and description get a watcher. Each edit reruns that field's
        // validator, which pulls focus back to the field when its trimmed text is empty.
        mEditProductBinding.editPrimary.editProductLocation.addTextChangedListener(new MyTextWatcher(mEditProductBinding.editPrimary.editProductLocation));
        mEditProductBinding.editPrimary.editProductDescription.addTextChangedListener(new MyTextWatcher(mEditProductBinding.editPrimary.editProductDescription));

        //*******************Getting an instance to Firebase objects****************************
        mFirebaseDatabase = FirebaseDatabase.getInstance();
        mFirebaseStorage = FirebaseStorage.getInstance();
        mFirebaseAuth = FirebaseAuth.getInstance();
        mProductsDatabaseRef = mFirebaseDatabase.getReference().child("products");
        mProductsPhotosStorageReference = mFirebaseStorage.getReference().child("products_images");

        // The null check leaves ownerPhone null instead of failing when nobody is signed in.
        if (mFirebaseAuth.getCurrentUser() != null) {
            ownerPhone = mFirebaseAuth.getCurrentUser().getPhoneNumber();
        }


    }

    /**
     * This method setup the gallery recycler view
     */
    private void setUpImageRecycler() {

        // The adapter works over the images list, which onActivityResult appends to.
        galleryAdapter = new EditGalleryAdapter(this, images);
        // Built with reverseLayout true and switched to false on the next line. With the final
        // setting, the first picture sits at the start edge and later ones follow it horizontally.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        mLayoutManager.setReverseLayout(false);
        mEditProductBinding.editPrimary.editImagesRecyclerView.setLayoutManager(mLayoutManager);
        // Tells the RecyclerView that changes to its items don't change its own size, so adding
        // pictures doesn't force a relayout of its bounds.
        mEditProductBinding.editPrimary.editImagesRecyclerView.setHasFixedSize(true);
        mEditProductBinding.editPrimary.editImagesRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mEditProductBinding.editPrimary.editImagesRecyclerView.setAdapter(galleryAdapter);

    }

    /*
    *********************these  method disable spacific product views ********************
     */
    private void disableView(View view) {
        // GONE, unlike INVISIBLE, also frees the space in the layout, so a hidden section leaves
        // no gap.
        view.setVisibility(View.GONE);
    }
    /*
    ********************these  method enable spacific product views ********************
    */
    private void enableView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the area, floor, rooms and showers sections. The furnished checkbox keeps whatever
     * visibility the previously chosen type gave it.
     */
    private void disableOtherViews() {
        disableView(mEditProductBinding.editPrimary.editProductAreaLayout);
        disableView(mEditProductBinding.editPrimary.editFloorLayout);
        disableView(mEditProductBinding.editPrimary.editRoomsLayout);
        disableView(mEditProductBinding.editPrimary.editShowersLayout);
    }

    /**
     * Shows the furnished checkbox and the area, floor, rooms and showers sections. Callers then
     * hide the parts their type lacks.
     */
    private void enableOtherViews() {
        enableView(mEditProductBinding.editPrimary.isFurnishedCheckBox);
        enableView(mEditProductBinding.editPrimary.editProductAreaLayout);
        enableView(mEditProductBinding.editPrimary.editFloorLayout);
        enableView(mEditProductBinding.editPrimary.editRoomsLayout);
        enableView(mEditProductBinding.editPrimary.editShowersLayout);
    }

    /**
     * Studio hides area, floor, rooms, showers and seats. Because furnished is not touched,
     * switching from Store to Studio leaves the checkbox hidden.
     */
    private void enableStudioViews() {
        disableOtherViews();
        disableView(mEditProductBinding.editPrimary.editSeatsLayout);
    }

    /**
     * Apartment shows everything from enableOtherViews and hides only seats. For this type publish
     * requires floors, floor level, rooms, bedrooms, bathrooms and showers.
     */
    private void enableApartmentViews() {
        enableOtherViews();
        disableView(mEditProductBinding.editPrimary.editSeatsLayout);
    }

    /**
     * Villa is like Apartment, with the floor section also hidden.
     */
    private void enableVillaViews() {
        enableOtherViews();
        disableView(mEditProductBinding.editPrimary.editFloorLayout);
        disableView(mEditProductBinding.editPrimary.editSeatsLayout);
    }

    /**
     * Duplex has the same visibility as the villa, and publish validates the same four counts for
     * both.
     */
    private void enableDuplexViews() {
        enableOtherViews();
        disableView(mEditProductBinding.editPrimary.editFloorLayout);
        disableView(mEditProductBinding.editPrimary.editSeatsLayout);
    }

    /**
     * Starts from disableOtherViews, hides seats and furnished, then shows area again, so area is
     * the only section of this group left visible.
     */
    private void enableStoreViews() {
        disableOtherViews();
        disableView(mEditProductBinding.editPrimary.editSeatsLayout);
        disableView(mEditProductBinding.editPrimary.isFurnishedCheckBox);
        enableView(mEditProductBinding.editPrimary.editProductAreaLayout);
    }

    /**
     * Office gets exactly the same visibility as Store, and publish has no extra checks for
     * either.
     */
    private void enableOfficeViews() {
        disableOtherViews();
        disableView(mEditProductBinding.editPrimary.editSeatsLayout);
        disableView(mEditProductBinding.editPrimary.isFurnishedCheckBox);
        enableView(mEditProductBinding.editPrimary.editProductAreaLayout);
    }

    /**
     * The wedding hall shows only seats and area from this group. publish requires a seat count
     * for this type.
     */
    private void enableWeedingHallViews() {
        disableOtherViews();
        disableView(mEditProductBinding.editPrimary.isFurnishedCheckBox);
        enableView(mEditProductBinding.editPrimary.editSeatsLayout);
        enableView(mEditProductBinding.editPrimary.editProductAreaLayout);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true reports the up navigation as handled.
        onBackPressed();
        return true;
    }

    /**
     * This dialog allows users to choose the product features.
     */
    private void showFeaturesDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.edit_feature_dialog_title));
        // The items come from the same resource as mFeaturesList, so index which lines up with
        // selectedFeatures and with the feature arguments of ProductEntry in publish.
        final String[] items = getResources().getStringArray(R.array.product_features_array);
        // preSelectedFeatures seeds the checkmarks and records every toggle immediately, whether
        // or not it is confirmed, so it carries the last dialog's marks into the next opening.
        builder.setMultiChoiceItems(items, preSelectedFeatures, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                preSelectedFeatures[which] = isChecked;
            }
        });

        String positiveText = getString(android.R.string.ok);
        builder.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Fill the selected features informations from a copy, so that boxes
                        // toggled in a later, cancelled dialog change nothing that is published
                        selectedFeatures = preSelectedFeatures.clone();
                        // The text is rebuilt from scratch, and each checked feature is appended
                        // with a trailing comma and space. Checking items 0 and 2 yields the first
                        // and third labels as "A, C, ", ending in a separator.
                        mEditProductBinding.editPrimary.editFeatures.setText("");
                        for (int i = 0; i < selectedFeatures.length ; i++) {
                            if (selectedFeatures[i])
                                mEditProductBinding.editPrimary.editFeatures.append(mFeaturesList[i] + ", ");
                        }
                    }
                });

        String negativeText = getString(android.R.string.cancel);
        builder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    // Dismisses without copying into selectedFeatures, so the flags that get
                    // published stay at the last confirmed set.
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * This method allows user to choose products images from gallery, we use {@link PickImageActivity}
     */
    public void choosePhotoFromGallery() {

        // Passes the picker a maximum of 20 and a minimum of 3 under its limit keys. Request code
        // 1001 is the code onActivityResult checks.
        Intent mIntent = new Intent(this, PickImageActivity.class);
        mIntent.putExtra("KEY_LIMIT_MAX_IMAGE", 20);
        mIntent.putExtra("KEY_LIMIT_MIN_IMAGE", 3);
        startActivityForResult(mIntent, 1001);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with another request code, or a cancelled pick, is ignored and leaves the lists
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            // Get the intent extras
            pathList = data.getExtras().getStringArrayList("KEY_DATA_RESULT");

            if (pathList != null && !pathList.isEmpty()) {

                for (int j = 0; j < pathList.size(); j++) {

                    // Compress the image
                    File compressedImageFile = null;
                    try {
                        File imageFile = new File(pathList.get(j));
                        // Scales the picture down to fit 460 by 340, re-encodes it at quality 65
                        // and returns the resulting file. The URI and name below refer to that
                        // file, not to the picked path.
                        compressedImageFile = new Compressor(EditProductActivity.this)
                                .setMaxWidth(460)
                                .setMaxHeight(340)
                                .setQuality(65)
                                .compressToFile(imageFile);

                    } catch (IOException e) {
                        // A picture that can't be compressed is left out
                        e.printStackTrace();
                        continue;
                    }

                    // Retrieve the image URI
                    Uri compressUri = Uri.fromFile(compressedImageFile);
                    // imagesUri, imagesNames and images grow together, one entry per compressed file,
                    // so index j names the same picture in all three. The upload loop in publish
                    // pairs imagesUri.get(j) with imagesNames.get(j) and relies on this, so none
                    // of the three lists may be changed on its own.
                    imagesUri.add(compressUri);

                    // Set the image name
                    String imageName = Calendar.getInstance().getTimeInMillis() + ".jpg";
                    // The name is the current time in milliseconds followed by .jpg. The same
                    // string becomes the Storage object name and is listed in the entry.
                    imagesNames.add(imageName);

                    // Image wraps the URI as a string for the gallery adapter.
                    images.add(new Image(compressUri.toString()));

                    // Refresh the gallery
                    galleryAdapter.notifyDataSetChanged();

                }
            }
        }
    }

    /**
     * Trigger the focus on a view.
     *
     * @param view wich request the focus
     */
    private void requestFocus(View view) {
        // requestFocus returns false when the view can't take focus, and then the keyboard mode is
        // left alone. Otherwise the window is set to keep the soft keyboard visible.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Every validator down to validateDescription follows this pattern: trim the field's text, and
     * if nothing is left, focus that field and return false. Only emptiness is checked here; the
     * number parsing happens later in publish.
     */
    private boolean validatePrice() {
        boolean test = true;
        if (mEditProductBinding.editPrimary.editProductPrice.getText().toString().trim().isEmpty()) {
            requestFocus(mEditProductBinding.editPrimary.editProductPrice);
            test = false;
        }
        return test;
    }

    /**
     * Also stores the untrimmed text into place as a side effect. The emptiness test trims but the
     * list lookup does not, so text with a leading space passes the first test and fails contains.
     * The match uses String.equals, so it is exact and case-sensitive.
     */
    private boolean validatePlace() {
        boolean test = true;
        place = mEditProductBinding.editPrimary.editProductLocation.getText().toString();
        final String[] placeArr = getResources().getStringArray(R.array.product_place_list);
        final List<String> placeList = Arrays.asList(placeArr);
        if (mEditProductBinding.editPrimary.editProductLocation.getText().toString().trim().isEmpty() || !placeList.contains(place)) {
            requestFocus(mEditProductBinding.editPrimary.editProductLocation);
            test = false;
        }
        return test;
    }

    private boolean validateFloorsNumber() {
        boolean test = true;
        if (mEditProductBinding.editPrimary.editProductFloors.getText().toString().trim().isEmpty()) {
            requestFocus(mEditProductBinding.editPrimary.editProductFloors);
            test = false;
        }
        return test;
    }

    private boolean validateFloorLevel() {
        boolean test = true;
        if (mEditProductBinding.editPrimary.editProductFloor.getText().toString().trim().isEmpty()) {
            requestFocus(mEditProductBinding.editPrimary.editProductFloor);
            test = false;
        }
        return test;
    }

    private boolean validateRoomsNumber() {
        boolean test = true;
        if (mEditProductBinding.editPrimary.editProductRooms.getText().toString().trim().isEmpty()) {
            requestFocus(mEditProductBinding.editPrimary.editProductRooms);
            test = false;
        }
        return test;
    }

    private boolean validateBedroomsNumber() {
        boolean test = true;
        if (mEditProductBinding.editPrimary.editProductBedrooms.getText().toString().trim().isEmpty()) {
            requestFocus(mEditProductBinding.editPrimary.editProductBedrooms);
            test = false;
        }
        return test;
    }

    private boolean validateBathroomsNumber() {
        boolean test = true;
        if (mEditProductBinding.editPrimary.editProductBathrooms.getText().toString().trim().isEmpty()) {
            requestFocus(mEditProductBinding.editPrimary.editProductBathrooms);
            test = false;
        }
        return test;
    }

    private boolean validateShowersNumber() {
        boolean test = true;
        if (mEditProductBinding.editPrimary.editProductShowers.getText().toString().trim().isEmpty()) {
            requestFocus(mEditProductBinding.editPrimary.editProductShowers);
            test = false;
        }
        return test;
    }

    private boolean validateSeatsNumber() {
        boolean test = true;
        if (mEditProductBinding.editPrimary.editProductSeats.getText().toString().trim().isEmpty()) {
            requestFocus(mEditProductBinding.editPrimary.editProductSeats);
            test = false;
        }
        return test;
    }

    private boolean validateDescription() {
        boolean test = true;
        if (mEditProductBinding.editPrimary.editProductDescription.getText().toString().trim().isEmpty()) {
            requestFocus(mEditProductBinding.editPrimary.editProductDescription);
            test = false;
        }
        return test;
    }

    /**
     * Counts compressed pictures, not picked paths. A pick in which every file failed to compress
     * leaves this false.
     */
    private boolean validatePhotos() {
        return !imagesNames.isEmpty();
    }

    @Override
    public void onClick(View view) {
        // In onCreate only the features field and the add-photo button are registered with this
        // listener.
        switch (view.getId()) {
            case R.id.edit_features: {
                showFeaturesDialog();
                break;
            }
            case R.id.add_photo_fab: {
                choosePhotoFromGallery();
                break;
            }
        }
    }

    /**
     * When user click on the validate button, this method verify if text field are well fill
     * and upload product to Firebase
     */
    private void publish() {

        // The checks run in a fixed order and stop at the first failure with a single toast:
        // price, place, then the type's own counts, then description and photos.
        if (!validatePrice()) {
            Toast.makeText(this, getString(R.string.edit_price_message_error), Toast.LENGTH_SHORT).show();
        } else if (!validatePlace()) {
                Toast.makeText(this, getString(R.string.edit_place_message_error), Toast.LENGTH_SHORT).show();
        } else {
            // Only four type keys have extra checks; Studio, Store and Office match no case and go
            // straight on. Inside a branch, a failed check shows its toast and returns from
            // publish.
            switch (type) {
                case "Apartment":
                    // Each count is validated and parsed before the next one is checked, so the
                    // user is told about the first empty field in order: floors, floor level,
                    // rooms, bedrooms, bathrooms, showers. A NumberFormatException is printed,
                    // ends this branch, and publish continues with the description.
                    try {
                        if (!validateFloorsNumber()) {
                            Toast.makeText(this, getString(R.string.edit_floors_message_error), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        else {
                            floors = Integer.parseInt(String.valueOf(mEditProductBinding.editPrimary.editProductFloors.getText()));
                            if (!validateFloorLevel()) {
                                Toast.makeText(this, getString(R.string.edit_floor_level_message_error), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            else {
                                floor = Integer.parseInt(String.valueOf(mEditProductBinding.editPrimary.editProductFloor.getText()));
                                if (!validateRoomsNumber()) {
                                    Toast.makeText(this, getString(R.string.edit_rooms_message_error), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                else {
                                    rooms = Integer.parseInt(String.valueOf(mEditProductBinding.editPrimary.editProductRooms.getText()));
                                    if (!validateBedroomsNumber()) {
                                        Toast.makeText(this, getString(R.string.edit_bedrooms_message_error), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    else {
                                        bedrooms = Integer.parseInt(String.valueOf(mEditProductBinding.editPrimary.editProductBedrooms.getText()));
                                        if (!validateBathroomsNumber()) {
                                            Toast.makeText(this, getString(R.string.edit_bathrooms_message_error), Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        else {
                                            bathrooms = Integer.parseInt(String.valueOf(mEditProductBinding.editPrimary.editProductBathrooms.getText()));
                                            if (!validateShowersNumber()) {
                                                Toast.makeText(this, getString(R.string.edit_showers_message_error), Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                            else {
                                                showers = Integer.parseInt(String.valueOf(mEditProductBinding.editPrimary.editProductShowers.getText()));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    break;
                // Duplex and House_Villa require rooms, bedrooms, bathrooms and showers but not
                // floors, matching their hidden floor section.
                case "Duplex":
                    try {
                        if (!validateRoomsNumber()) {
                            Toast.makeText(this, getString(R.string.edit_rooms_message_error), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        else {
                            rooms = Integer.parseInt(String.valueOf(mEditProductBinding.editPrimary.editProductRooms.getText()));
                            if (!validateBedroomsNumber()) {
                                Toast.makeText(this, getString(R.string.edit_bedrooms_message_error), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            else {
                                bedrooms = Integer.parseInt(String.valueOf(mEditProductBinding.editPrimary.editProductBedrooms.getText()));
                                if (!validateBathroomsNumber()) {
                                    Toast.makeText(this, getString(R.string.edit_bathrooms_message_error), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                else {
                                    bathrooms = Integer.parseInt(String.valueOf(mEditProductBinding.editPrimary.editProductBathrooms.getText()));
                                    if (!validateShowersNumber()) {
                                        Toast.makeText(this, getString(R.string.edit_showers_message_error), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    else {
                                        showers = Integer.parseInt(String.valueOf(mEditProductBinding.editPrimary.editProductShowers.getText()));
                                    }
                                }
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    break;
                case "House_Villa":
                    try {
                        if (!validateRoomsNumber()) {
                            Toast.makeText(this, getString(R.string.edit_rooms_message_error), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        else {
                            rooms = Integer.parseInt(String.valueOf(mEditProductBinding.editPrimary.editProductRooms.getText()));
                            if (!validateBedroomsNumber()) {
                                Toast.makeText(this, getString(R.string.edit_bedrooms_message_error), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            else {
                                bedrooms = Integer.parseInt(String.valueOf(mEditProductBinding.editPrimary.editProductBedrooms.getText()));
                                if (!validateBathroomsNumber()) {
                                    Toast.makeText(this, getString(R.string.edit_bathrooms_message_error), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                else {
                                    bathrooms = Integer.parseInt(String.valueOf(mEditProductBinding.editPrimary.editProductBathrooms.getText()));
                                    if (!validateShowersNumber()) {
                                        Toast.makeText(this, getString(R.string.edit_showers_message_error), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    else {
                                        showers = Integer.parseInt(String.valueOf(mEditProductBinding.editPrimary.editProductShowers.getText()));
                                    }
                                }
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    break;
                // The wedding hall needs only a seat count.
                case "Weeding hall":
                    try {
                        if (!validateSeatsNumber()) {
                            Toast.makeText(this, getString(R.string.edit_seats_message_error), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        else {
                            seats = Integer.parseInt(String.valueOf(mEditProductBinding.editPrimary.editProductSeats.getText()));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    break;
            }
            // Reached after the type checks, including when a branch's parsing threw.
            if (!validateDescription()) {
                Toast.makeText(this, getString(R.string.edit_description_message_error), Toast.LENGTH_SHORT).show();
            }
            else if (!validatePhotos()) {
                Toast.makeText(this, getString(R.string.edit_images_message_error), Toast.LENGTH_SHORT).show();
            }
            else {
                // Parses every numeric field again whatever the type, including sections hidden
                // for it. The first failure jumps to the catch, and the fields after it in this
                // block keep the values they held before.
                try {
                    //*****************Filling text field data from the text inputs*****************
                    price = Integer.parseInt(String.valueOf(mEditProductBinding.editPrimary.editProductPrice.getText()));
                    place = mEditProductBinding.editPrimary.editProductLocation.getText().toString();
                    description = mEditProductBinding.editPrimary.editProductDescription.getText().toString();
                    area = Integer.parseInt(String.valueOf(mEditProductBinding.editPrimary.editProductArea.getText()));
                    floors = Integer.parseInt(String.valueOf(mEditProductBinding.editPrimary.editProductFloors.getText()));
                    floor = Integer.parseInt(String.valueOf(mEditProductBinding.editPrimary.editProductFloor.getText()));
                    rooms = Integer.parseInt(String.valueOf(mEditProductBinding.editPrimary.editProductRooms.getText()));
                    bedrooms = Integer.parseInt(String.valueOf(mEditProductBinding.editPrimary.editProductBedrooms.getText()));
                    bathrooms = Integer.parseInt(String.valueOf(mEditProductBinding.editPrimary.editProductBathrooms.getText()));
                    showers = Integer.parseInt(String.valueOf(mEditProductBinding.editPrimary.editProductShowers.getText()));
                    seats = Integer.parseInt(String.valueOf(mEditProductBinding.editPrimary.editProductSeats.getText()));
                    // These copies fill the fields, but the ProductEntry below reads the checkbox
                    // and selectedFeatures directly.
                    furnished = mEditProductBinding.editPrimary.isFurnishedCheckBox.isChecked();
                    terraceBalcony = selectedFeatures[0];
                    parkingSpace = selectedFeatures[1];
                    elevator = selectedFeatures[2];
                    airConditioner = selectedFeatures[3];
                    intercom = selectedFeatures[4];
                    fireSafety = selectedFeatures[5];
                    waterHeating = selectedFeatures[6];
                    camera = selectedFeatures[7];
                    security = selectedFeatures[8];
                    maid = selectedFeatures[9];
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                //Creating a new entry
                ProductEntry product = new ProductEntry(generateUniqueId(), type, imagesNames, price,
                        paymentMode, place, description, area, floors, floor, rooms,
                        bedrooms, bathrooms, showers, seats,
                        mEditProductBinding.editPrimary.isFurnishedCheckBox.isChecked(), selectedFeatures[0],
                        selectedFeatures[1], selectedFeatures[2], selectedFeatures[3],
                        selectedFeatures[4], selectedFeatures[5], selectedFeatures[6],
                        selectedFeatures[7], selectedFeatures[8], selectedFeatures[9],
                        available, timestamp, ownerPhone);
                //Sending the entry values to Firebase
                mProductsDatabaseRef.push().setValue(product);
                //Sending a successful operation message to user who publish the product
                Toast.makeText(this, getString(R.string.edit_successful_message), Toast.LENGTH_SHORT).show();
                //Uploading images to Firebase Storage under their names
                for (int j = 0 ; j < imagesUri.size() ; j++) {
                    // Each picture is stored as products_images followed by its name, the same
                    // name listed in the entry, so a reader of the entry can find the file by that
                    // name.
                    Uri imageUri = imagesUri.get(j);
                    StorageReference childRef = mProductsPhotosStorageReference.child(imagesNames.get(j));
                    // putFile starts an asynchronous upload, and its task is not observed here.
                    // The toast above and finish below run without waiting for it, and the
                    // database push is not awaited either.
                    childRef.putFile(imageUri);
                }
                //Quit edit activity
                finish();
            }
        }

    }

    /**
     * method to generate unique long id
     * @return a non-negative long value built from a random UUID
     */
    private Long generateUniqueId() {
        // The buffer takes the UUID's least significant half first and its most significant half
        // second. BigInteger reads the 16 bytes big-endian, and longValue keeps only the low 64
        // bits, so val equals uid.getMostSignificantBits().
        Long val;
        do {
            UUID uid = UUID.randomUUID();
            ByteBuffer buffer = ByteBuffer.wrap(new byte[16]);
            buffer.putLong(uid.getLeastSignificantBits());
            buffer.putLong(uid.getMostSignificantBits());
            BigInteger bi = new BigInteger(buffer.array());
            val = bi.longValue();
        } while (val < 0);
        return val;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu options from the res/menu/menu_edit_product.xml file.
        getMenuInflater().inflate(R.menu.menu_edit_product, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        switch (item.getItemId()) {
            // The validate item is the only entry point to publish.
            case R.id.edit_valid:
                publish();
                ret = true;
                break;

            default:
                // Other items go to the default handling, which for the up arrow ends in
                // onSupportNavigateUp.
                ret = super.onOptionsItemSelected(item);
                break;

        }
        return ret;
    }

    /**
     * Remembers which view it was attached to and, after each edit, runs that view's validator,
     * discarding the result. The only visible effect is the focus move and keyboard mode set by
     * requestFocus when the field becomes empty.
     */
    private class MyTextWatcher implements TextWatcher {


        private View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        /**
         * Only the after-change hook does any work; the other two callbacks are required by
         * TextWatcher.
         */
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        public void afterTextChanged(Editable editable) {

            // Dispatches on the view id, so one class serves every watched field. An id without a
            // case does nothing.
            switch (view.getId()) {
                case R.id.edit_product_price: {
                    validatePrice();
                    break;
                }
                case R.id.edit_product_location: {
                    validatePlace();
                    break;
                }
                case R.id.edit_product_description: {
                    validateDescription();
                    break;
                }
                case R.id.edit_product_bedrooms: {
                    validateBedroomsNumber();
                    break;
                }
                case R.id.edit_product_showers: {
                    validateShowersNumber();
                    break;
                }

                case R.id.edit_product_seats: {
                    validateSeatsNumber();
                    break;
                }
            }
        }
    }
}
