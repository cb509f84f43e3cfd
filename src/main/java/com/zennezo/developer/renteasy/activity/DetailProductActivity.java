/*
 * Shows a single rental listing that arrives as a ProductEntry intent extra. onCreate runs in a
 * fixed order: it sets up the binding and toolbar, then retrieveProductData copies the entry into
 * fields, then the image gallery is built, Firebase Storage is referenced and fetchImages starts,
 * and last setProductDataToView fills the text views. The images list is shared by the adapter,
 * the download callbacks and the slideshow click handler, so it is created before any of them.
 * Image URLs arrive asynchronously, and each success appends one image and refreshes the gallery.
 * The call, message and share actions all use data read from the extra.
 */
package com.zennezo.developer.renteasy.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.SnapHelper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.zennezo.developer.renteasy.R;
import com.zennezo.developer.renteasy.adapter.GalleryAdapter;
import com.zennezo.developer.renteasy.databinding.ActivityDetailProductBinding;
import com.zennezo.developer.renteasy.model.Image;
import com.zennezo.developer.renteasy.model.ProductEntry;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.ArrayList;
import java.util.List;

public class DetailProductActivity extends AppCompatActivity implements View.OnClickListener {

    //Declare Binding Object
    ActivityDetailProductBinding mDetailProductBinding;



    //Product images and their storage names
    ArrayList<Image> images;
    /**
     * Starts as an empty list and is replaced by the entry's list. If reading the extra fails
     * before that assignment, it stays empty and fetchImages requests nothing.
     */
    List<String> imagesNames;


    //Declare data
    ProductEntry productEntry;

    /**
     * Holds the entry's price followed by " Fcfa". For example, a price of 50000 gives "50000
     * Fcfa", and the payment-mode suffix is added later.
     */
    String price;
    String payment_mode;
    String place;
    String type;
    String description;
    /**
     * For these counts, 0 means "not given". setProductDataToView skips zero values, so the
     * layout's own text stays in place.
     */
    int area;
    int floors;
    int floor;
    int rooms;
    int bedrooms;
    int bathrooms;
    int showers;
    int seats;
    /**
     * setBooleanResponse unboxes these flags, so each must be non-null by the time the views are
     * filled.
     */
    Boolean furnished;
    Boolean terraceBalcony;
    Boolean parkingSpace;
    Boolean elevator;
    Boolean airConditioner;
    Boolean intercom;
    Boolean fireSafety;
    Boolean waterHeating;
    Boolean camera;
    Boolean security;
    Boolean maid;
    Boolean available;
    String phoneNumber;


    //Product prefixView
    String bedroomsPrefixView;
    String showersPrefixView;
    String seatsPrefixView;

    //Firebase element
    FirebaseStorage mFirebaseStorage;
    /**
     * Points at the products_images folder; each stored image name is looked up as a child of it.
     */
    StorageReference mStorageRef;

    //image gallery adapter
    GalleryAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //setup binding variable
        mDetailProductBinding = DataBindingUtil.setContentView(this, R.layout.activity_detail_product);

        //setup toolbar
        mDetailProductBinding.detailProductToolBar.setTitle("");
        // The title is cleared before the toolbar becomes the action bar, so the bar shows no app
        // title over the gallery.
        setSupportActionBar(mDetailProductBinding.detailProductToolBar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Hide content textView
        mDetailProductBinding.detailProductContent.detailsInfo.detailProductContentTextView.setVisibility(View.GONE);

        //Initialise arrays that will hold product image
        images = new ArrayList<>();
        // images must exist before setUpImageRecycler, because the adapter keeps this same list
        // and the download callbacks add to it.
        imagesNames = new ArrayList<>();
        // Retrieve data from the intent (imageNames and other data)
        retrieveProductData();

        //image recycler
        setUpImageRecycler();

        //Reference to Firebase Storage
        mFirebaseStorage = FirebaseStorage.getInstance();
        mStorageRef = mFirebaseStorage.getReference().child("products_images");

        //add images to the recycler view
        fetchImages();

        //set up DetailProductContentView activity with data from the extra
        setProductDataToView();


        // Both buttons share this activity's onClick, which dispatches on the view id.
        mDetailProductBinding.detailCallBtn.setOnClickListener(this);
        mDetailProductBinding.detailWriteMessageBtn.setOnClickListener(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean isMenuSelected;

        switch (item.getItemId()) {
            // Share is the only item handled here. Any other item, including the home/up button,
            // goes to the superclass.
            case R.id.detail_share:

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBodyText = getString(R.string.details_share_body_text);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.details_share_extra_subject));
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
                // The chooser lets the user pick the app that receives the plain-text subject and
                // body.
                startActivity(Intent.createChooser(sharingIntent, "Shearing Option"));
                isMenuSelected = true;
                break;
            default:
                isMenuSelected = super.onOptionsItemSelected(item);
                break;
        }
        return isMenuSelected;
    }

    //--------------------------------------------------------------------------------------------//
    //*READ PRODUCT DATA FROM THE INTENT EXTRA FUNCTION*//
    private void retrieveProductData() {
        // Any exception, such as a missing extra leaving productEntry null, is only printed.
        // Fields assigned before the failure keep their values, and the rest keep their defaults.
        try {

            // The sending activity must put the entry under the same PRODUCT_KEY, or this returns
            // null.
            productEntry = getIntent().getParcelableExtra(ResultsProductsActivity.PRODUCT_KEY);
            type = productEntry.getType();
            //image names, used to look up the image urls
            imagesNames = productEntry.getImagesNames();

            //price and price mode
            price = productEntry.getPrice() + " Fcfa";
            payment_mode = productEntry.getPayment_mode();

            place = productEntry.getPlace();
            description = productEntry.getDescription();
            area = productEntry.getArea();
            floors = productEntry.getFloors();
            floor = productEntry.getFloor();
            rooms = productEntry.getRooms();
            bedrooms = productEntry.getBedrooms();
            bathrooms = productEntry.getBathrooms();
            showers = productEntry.getShowers();
            seats = productEntry.getSeats();
            furnished = productEntry.isFurnished();
            terraceBalcony = productEntry.isTerraceBalcony();
            parkingSpace = productEntry.isParkingSpace();
            elevator = productEntry.isElevator();
            airConditioner = productEntry.isAirConditioner();
            intercom = productEntry.isIntercom();
            fireSafety = productEntry.isFireSafety();
            waterHeating = productEntry.isWaterHeating();
            camera = productEntry.isCamera();
            security = productEntry.isSecurity();
            maid = productEntry.isMaid();
            available = productEntry.isAvailable();
            phoneNumber = productEntry.getPhoneNumber();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //--------------------------------------------------------------------------------------------//


    //--------------------------------------------------------------------------------------------//
    //*ASSIGN PRODUCT DATA TO THE VIEW FUNCTION*//
    //setup all TextView with the product data and display it to the user
    private void setProductDataToView() {

        //ADD DATA TO THE PRODUCT PRICE VIEW
        switch (payment_mode) {
            case "payment_daily":
                mDetailProductBinding.detailProductContent.detailsInfo.detailProductPriceTextView.setText(price + "/" + getString(R.string.result_price_daily));
                break;
            case "payment_monthly":
                mDetailProductBinding.detailProductContent.detailsInfo.detailProductPriceTextView.setText(price + "/" + getString(R.string.result_price_monthly));
                break;
            case "payment_meter":
                mDetailProductBinding.detailProductContent.detailsInfo.detailProductPriceTextView.setText(price + "/" + getString(R.string.result_price_meter));
                break;
            default:
                break;
        }

        //ADD DATA TO THE PRODUCT PLACE VIEW
        mDetailProductBinding.detailProductContent.detailsInfo.detailProductPlaceTextView.setText(place);

        //ADD DATA TO THE PRODUCTS ABOUT TO THE VIEW
        switch (productEntry.getType()) {
            case "Studio":
                mDetailProductBinding.detailProductContent.detailsInfo.detailProductTypeTextView.setText(getResources()
                        .getStringArray(R.array.product_type_array)[0]);
                break;

            // Residential types show the bedrooms and showers line, reveal the content row and
            // hide the seats view.
            case "Apartment":
                mDetailProductBinding.detailProductContent.detailsInfo.detailProductTypeTextView.setText(getResources()
                        .getStringArray(R.array.product_type_array)[1]);

                bedroomsPrefixView = productEntry.getBedrooms() + " " + getString(R.string.result_bedrooms_prefix);
                showersPrefixView = productEntry.getShowers() + " " + getString(R.string.result_showers_prefix);

                mDetailProductBinding.detailProductContent.detailsInfo.detailProductBedroomsTextView.setText(bedroomsPrefixView);
                mDetailProductBinding.detailProductContent.detailsInfo.detailProductShowersTextView.setText(showersPrefixView);

                mDetailProductBinding.detailProductContent.detailsInfo.detailProductContentTextView.setVisibility(View.VISIBLE);
                mDetailProductBinding.detailProductContent.detailsInfo.detailProductWeedingHallTextView.setVisibility(View.GONE);
                break;

            case "House_Villa":
                mDetailProductBinding.detailProductContent.detailsInfo.detailProductTypeTextView.setText(getResources()
                        .getStringArray(R.array.product_type_array)[2]);

                bedroomsPrefixView = productEntry.getBedrooms() + " " + getString(R.string.result_bedrooms_prefix);
                showersPrefixView = productEntry.getShowers() + " " + getString(R.string.result_showers_prefix);

                mDetailProductBinding.detailProductContent.detailsInfo.detailProductBedroomsTextView.setText(bedroomsPrefixView);
                mDetailProductBinding.detailProductContent.detailsInfo.detailProductShowersTextView.setText(showersPrefixView);

                mDetailProductBinding.detailProductContent.detailsInfo.detailProductContentTextView.setVisibility(View.VISIBLE);
                mDetailProductBinding.detailProductContent.detailsInfo.detailProductWeedingHallTextView.setVisibility(View.GONE);
                break;

            case "Duplex":
                mDetailProductBinding.detailProductContent.detailsInfo.detailProductTypeTextView.setText(getResources()
                        .getStringArray(R.array.product_type_array)[3]);

                bedroomsPrefixView = productEntry.getBedrooms() + " " + getString(R.string.result_bedrooms_prefix);
                showersPrefixView = productEntry.getShowers() + " " + getString(R.string.result_showers_prefix);

                mDetailProductBinding.detailProductContent.detailsInfo.detailProductBedroomsTextView.setText(bedroomsPrefixView);
                mDetailProductBinding.detailProductContent.detailsInfo.detailProductShowersTextView.setText(showersPrefixView);

                mDetailProductBinding.detailProductContent.detailsInfo.detailProductContentTextView.setVisibility(View.VISIBLE);
                mDetailProductBinding.detailProductContent.detailsInfo.detailProductWeedingHallTextView.setVisibility(View.GONE);
                break;

            // Office and Store show only the type label, so the content row stays hidden.
            case "Office":
                mDetailProductBinding.detailProductContent.detailsInfo.detailProductTypeTextView.setText(getResources()
                        .getStringArray(R.array.product_type_array)[5]);
                break;

            case "Store":
                mDetailProductBinding.detailProductContent.detailsInfo.detailProductTypeTextView.setText(getResources()
                        .getStringArray(R.array.product_type_array)[4]);
                break;
            // The match is exact, so the stored type must be spelled exactly "Weeding hall". This
            // branch shows the seat count and hides the apartment line instead.
            case "Weeding hall":
                mDetailProductBinding.detailProductContent.detailsInfo.detailProductTypeTextView.setText(getResources()
                        .getStringArray(R.array.product_type_array)[6]);

                seatsPrefixView = productEntry.getSeats() + " " + getString(R.string.result_seats_prefix);
                mDetailProductBinding.detailProductContent.detailsInfo.detailProductWeedingHallTextView.setText(seatsPrefixView);

                mDetailProductBinding.detailProductContent.detailsInfo.detailProductContentTextView.setVisibility(View.VISIBLE);
                mDetailProductBinding.detailProductContent.detailsInfo.detailProductApartmentTextView.setVisibility(View.GONE);
                break;

            // Unknown types keep the content row hidden and leave the type label unchanged.
            default:
                mDetailProductBinding.detailProductContent.detailsInfo.detailProductContentTextView.setVisibility(View.GONE);
                break;
        }

        //product brief description and features
        mDetailProductBinding.detailProductContent.detailsInfo.detailProductDescriptionContent.setText(description);

        // Each nonzero count is written as plain digits. For example, an area of 120 becomes
        // "120".
        if (area != 0) {
            mDetailProductBinding.detailProductContent.detailsFeatures.featureAreaAnswer.setText("" + area);
        }
        if (floors != 0) {
            mDetailProductBinding.detailProductContent.detailsFeatures.featureFloorsAnswer.setText("" + floors);
        }
        if (floor != 0) {
            mDetailProductBinding.detailProductContent.detailsFeatures.featureFloorLevelAnswer.setText("" + floor);
        }
        if (rooms != 0) {
            mDetailProductBinding.detailProductContent.detailsFeatures.featureRoomsAnswer.setText("" + rooms);
        }
        if (bedrooms != 0) {
            mDetailProductBinding.detailProductContent.detailsFeatures.featureBedroomsAnswer.setText("" + bedrooms);
        }
        if (bathrooms != 0) {
            mDetailProductBinding.detailProductContent.detailsFeatures.featuresBathroomsAnswer.setText("" + bathrooms);
        }
        if (showers != 0) {
            mDetailProductBinding.detailProductContent.detailsFeatures.featureToiletsAnswer.setText("" + showers);
        }
        if (seats != 0) {
            // Seats get an "plcs" suffix with no space, so 80 seats shows "80plcs".
            mDetailProductBinding.detailProductContent.detailsFeatures.featureSeatsAnswer.setText(seats + "plcs");
        }
        //end product brief description and features

        //--product exterior Boolean response--//
        setBooleanResponse(mDetailProductBinding.detailProductContent.detailsFeatures.featureTerraceBalconyAnswer, terraceBalcony);
        setBooleanResponse(mDetailProductBinding.detailProductContent.detailsFeatures.featureParkingAnswer, parkingSpace);

        //--product in_product Boolean response--//
        setBooleanResponse(mDetailProductBinding.detailProductContent.detailsFeatures.featureElevatorAnswer, elevator);
        setBooleanResponse(mDetailProductBinding.detailProductContent.detailsFeatures.featureAirConditionerAnswer, airConditioner);
        setBooleanResponse(mDetailProductBinding.detailProductContent.detailsFeatures.featureIntercomAnswer, intercom);
        setBooleanResponse(mDetailProductBinding.detailProductContent.detailsFeatures.featureFireSafetyAnswer, fireSafety);
        setBooleanResponse(mDetailProductBinding.detailProductContent.detailsFeatures.featureWaterHeatingAnswer, waterHeating);

        //--Product security Boolean response--//
        setBooleanResponse(mDetailProductBinding.detailProductContent.detailsFeatures.featureCameraAnswer, camera);
        setBooleanResponse(mDetailProductBinding.detailProductContent.detailsFeatures.featureSecurityAnswer, security);
        setBooleanResponse(mDetailProductBinding.detailProductContent.detailsFeatures.featureMaidAnswer, maid);

    }


    //set Boolean Response
    private void setBooleanResponse(TextView view, Boolean response) {
        // Unboxing happens here, so a null response throws before any text is set.
        if (response) {
            view.setText(getString(R.string.response_true));
        } else {
            view.setText(getString(R.string.response_false));
        }
    }
    //--------------------------------------------------------------------------------------------//


    //--------------------------------------------------------------------------------------------//
    //*IMAGE RECYCLER MANAGEMENT FUNCTION*//
    private void setUpImageRecycler() {
        //initialise image gallery adapter
        mAdapter = new GalleryAdapter(getApplicationContext(), images);

        //horizontal layout, reverse layout switched off again afterwards
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        mLayoutManager.setReverseLayout(false);

        mDetailProductBinding.detailProductRecyclerView.setLayoutManager(mLayoutManager);
        // Fixed size tells RecyclerView that content changes do not resize the view itself.
        mDetailProductBinding.detailProductRecyclerView.setHasFixedSize(true);
        mDetailProductBinding.detailProductRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // PagerSnapHelper settles each fling on a single image, giving pager-like paging.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mDetailProductBinding.detailProductRecyclerView);

        mDetailProductBinding.detailProductRecyclerView.setAdapter(mAdapter);
    }
    //--------------------------------------------------------------------------------------------//


    //--------------------------------------------------------------------------------------------//
    //*Add Firebase Images item to the RecyclerView*//
    private void fetchImages() {

        // One download-URL request is made per stored name. An empty list makes no requests and
        // leaves the gallery empty.
        for (String imageName : imagesNames) {
            mStorageRef.child(imageName).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                @Override
                public void onSuccess(Uri uri) {
                    try {
                        // Images are appended in the order their requests succeed, not in
                        // imagesNames order. A failed request has no listener here, so that image
                        // is simply absent.
                        images.add(new Image(uri.toString()));
                        // The whole data set is refreshed after each single addition.
                        mAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        //image click listener
        mDetailProductBinding.detailProductRecyclerView.addOnItemTouchListener(new GalleryAdapter.
                RecyclerTouchListener(getApplicationContext(),
                mDetailProductBinding.detailProductRecyclerView, new GalleryAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The slideshow gets the list as it is at tap time, plus the tapped position,
                // under the keys "images" and "position".
                bundle.putSerializable("images", images);
                bundle.putInt("position", position);

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                // Create and show the dialog.
                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                newFragment.setArguments(bundle);
                // The dialog fragment is shown through the transaction under the tag "slideshow".
                newFragment.show(ft, "slideshow");
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }
    //--------------------------------------------------------------------------------------------//


    //--------------------------------------------------------------------------------------------//
    //*TELEPHONE CALL AND ADS MESSAGE TO THE SELLER FUNCTION*//
    @Override
    public void onClick(View view) {
        // Ids other than the two buttons are ignored.
        switch (view.getId()) {
            case R.id.detail_call_btn:
                makeCall();
                break;

            case R.id.detail_writeMessage_btn:
                writeMessage();
                break;
        }
    }

    //make phone call to the seller
    private void makeCall() {
        // ACTION_DIAL opens the dialer with the "tel:" number filled in but does not place the
        // call, so no call permission is used.
        String dial = "tel:" + phoneNumber;
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(dial)));
    }

    //write something to the seller
    private void writeMessage() {
        // The smsto URI sets the recipient, and the "sms_body" extra fills in the default message
        // text.
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
        smsIntent.putExtra("sms_body", getString(R.string.details_default_message));
        startActivity(smsIntent);
    }
    //--------------------------------------------------------------------------------------------//


    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves exactly like the back button, returning to the previous screen.
        onBackPressed();
        return true;
    }
}
