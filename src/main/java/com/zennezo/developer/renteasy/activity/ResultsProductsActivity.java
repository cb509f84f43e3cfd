/*
 * Shows the rentals matching a search request passed in the intent. onCreate copies the request's
 * values, titles the toolbar with the localized type name, sets up a grid and starts a price-range
 * query on the "products" database node. Each result set is then filtered on the device by
 * availability, exact type and, when a place was given, exact place. Matches go into the
 * activity's products list, which the inner adapter reads by reference, so clearing, adding and
 * calling notifyDataSetChanged is how the grid updates. Tapping a card opens the detail screen
 * with that product, and when offline a snackbar offers a retry.
 */
package com.zennezo.developer.renteasy.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zennezo.developer.renteasy.R;
import com.zennezo.developer.renteasy.databinding.ActivityResultsProductsBinding;
import com.zennezo.developer.renteasy.fragment.SearchFragment;
import com.zennezo.developer.renteasy.helper.NetworkHelper;
import com.zennezo.developer.renteasy.model.ProductEntry;
import com.zennezo.developer.renteasy.model.RequestProduct;
import com.firebase.ui.storage.images.FirebaseImageLoader;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.ArrayList;
import java.util.List;

public class ResultsProductsActivity extends AppCompatActivity {

    /*Firebase constant*/
    public static final String FIREBASE_DATABASE_PROPERTY_REF = "products";
    /**
     * Storage folder holding product images; bind resolves each card's first image name inside it.
     */
    public static final String FIREBASE_STORAGE_IMAGES_REF = "products_images";
    /**
     * Intent extra key under which a tapped ProductEntry is passed to DetailProductActivity.
     */
    public static final String PRODUCT_KEY = "product_key";

    // UI
    ActivityResultsProductsBinding mResultsProductsBinding;

    // Variables for query results
    RequestProduct requestProduct;
    /**
     * Copied from the RequestProduct extra in onCreate; the type, place and price bounds drive the
     * query and the filter in readProductsList.
     */
    String queryType;
    String queryPlace;
    int queryPriceMin;
    int queryPriceMax;
    int queryBedrooms;
    int querySeats;
    boolean queryIsFurnished;

    // Views
    String pricePrefixView;
    /**
     * Scratch strings shared by all view holders; each bind overwrites them before setting text,
     * so they hold only the last bound card's values.
     */
    String bedroomsPrefixView;
    String seatsPrefixView;
    String showersPrefixView;

    // Firebase
    FirebaseDatabase mFirebaseDatabase;
    FirebaseStorage mFirebaseStorage;
    DatabaseReference mProductsDatabaseRef;
    StorageReference mProductsImagesStorageRef;

    // Query of the products and its listener, removed when the screen is destroyed
    Query productQuery;
    /**
     * Kept with productQuery so onDestroy can detach this exact listener from this exact query.
     */
    ValueEventListener productsListener;

    // List of details_products
    List<ProductEntry> products;

    // Adapter
    private ProductAdapter adapter;

    // Product Type Array
    String[] mProductTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mResultsProductsBinding = DataBindingUtil.setContentView(this, R.layout.activity_results_products);

        // Get intent from parcelable variables
        requestProduct = getIntent().getParcelableExtra(SearchFragment.REQUEST_KEY);
        // If reading the request throws, the stack trace is printed and every field not yet
        // assigned keeps its default: null strings, zero ints, false.
        try {
            queryType = requestProduct.getmType();
            queryPriceMin = requestProduct.getmPriceMin();
            queryPriceMax = requestProduct.getmPriceMax();
            queryPlace = requestProduct.getmPlace();
            queryBedrooms = requestProduct.getmBedrooms();
            querySeats = requestProduct.getmSeats();
            queryIsFurnished = requestProduct.isFurnished();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fill the main toolbar
        switch (queryType) {
            // Maps stored type keys to positions in product_type_array, e.g. "Duplex" gives index
            // 3; a type not listed here leaves the toolbar title unset.
            case "Studio":
                mResultsProductsBinding.resultsToolbar.setTitle(getResources().getStringArray(R.array.product_type_array)[0]);
                break;
            case "Apartment":
                mResultsProductsBinding.resultsToolbar.setTitle(getResources().getStringArray(R.array.product_type_array)[1]);
                break;
            case "House_Villa":
                mResultsProductsBinding.resultsToolbar.setTitle(getResources().getStringArray(R.array.product_type_array)[2]);
                break;
            case "Duplex":
                mResultsProductsBinding.resultsToolbar.setTitle(getResources().getStringArray(R.array.product_type_array)[3]);
                break;
            case "Store":
                mResultsProductsBinding.resultsToolbar.setTitle(getResources().getStringArray(R.array.product_type_array)[4]);
                break;
            case "Office":
                mResultsProductsBinding.resultsToolbar.setTitle(getResources().getStringArray(R.array.product_type_array)[5]);
                break;
            case "Weeding hall":
                mResultsProductsBinding.resultsToolbar.setTitle(getResources().getStringArray(R.array.product_type_array)[6]);
                break;
        }
        // The toolbar must be the action bar before getSupportActionBar returns it for the
        // up-arrow settings below.
        setSupportActionBar(mResultsProductsBinding.resultsToolbar);
        // To turn on up navigation toolbar
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Together with onSupportNavigateUp, the up arrow behaves like Back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Hide Progressbar
        mResultsProductsBinding.resultsProgressBar.setVisibility(View.GONE);

        // Firebase
        mFirebaseDatabase = FirebaseDatabase.getInstance();
        mFirebaseStorage = FirebaseStorage.getInstance();
        mProductsDatabaseRef = mFirebaseDatabase.getReference().child(FIREBASE_DATABASE_PROPERTY_REF);
        mProductsImagesStorageRef = mFirebaseStorage.getReference().child(FIREBASE_STORAGE_IMAGES_REF);

        // Init List of details_products
        products = new ArrayList<>();

        // Product type array
        mProductTypes = getResources().getStringArray(R.array.product_type_array);

        // Setup RecyclerView
        setUpRecycler();

        // Query products from firebase database
        readProductsList();
    }

    private void setUpRecycler() {
        mResultsProductsBinding.resultsRecyclerView.setHasFixedSize(true);
        // The column count comes from an integer resource, so it can differ between
        // configurations.
        mResultsProductsBinding.resultsRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), getResources().getInteger(R.integer.shr_column_count)));
        // Init adapter with the (initially empty) products list
        adapter = new ProductAdapter(getApplicationContext(), products);
        // Attach adapter to the RecyclerView
        mResultsProductsBinding.resultsRecyclerView.setAdapter(adapter);
    }

    private void readProductsList() {

        // Offline, no query is attached at all and productsListener stays null; the retry snackbar
        // below is the only way to try again.
        if (NetworkHelper.hasNetworkAccess(ResultsProductsActivity.this)) {
            mResultsProductsBinding.resultsProgressBar.setVisibility(View.VISIBLE);
            mResultsProductsBinding.resultsEmptyLayout.setVisibility(View.GONE);

            // Only price is filtered on the server: ordered by price with inclusive bounds, so min
            // 100 and max 500 returns products priced 100 through 500. Type, availability and
            // place are checked locally below.
            productQuery = mProductsDatabaseRef.orderByChild("price").startAt(queryPriceMin).endAt(queryPriceMax);

            // This listener stays attached until onDestroy, so onDataChange runs again on every
            // later change under the query. Each run lists the matches anew.
            productsListener = productQuery.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Clearing first makes each run rebuild from the full current snapshot instead
                    // of appending duplicates of earlier matches.
                    products.clear();
                    adapter.notifyDataSetChanged();
                    // Children arrive in the query's price order, so the list and grid keep
                    // ascending price.
                    for (DataSnapshot singleSnapshot : dataSnapshot.getChildren()) {
                        ProductEntry item = singleSnapshot.getValue(ProductEntry.class);
                        assert item != null;
                        // A product matches only if it is available and its type string equals
                        // queryType exactly.
                        if ((item.isAvailable()) && (item.getType().equals(queryType))) {
                            // An empty queryPlace means any place is accepted; otherwise the
                            // product's place must equal it exactly, e.g. queryPlace "" keeps
                            // every available product of the type.
                            if (!queryPlace.isEmpty()) {
                                if (item.getPlace().equals(queryPlace)){
                                    products.add(item);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                products.add(item);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    // The spinner is hidden after every run, and the empty layout is shown when
                    // nothing matched.
                    mResultsProductsBinding.resultsProgressBar.setVisibility(View.GONE);
                    if (products.isEmpty()) {
                        mResultsProductsBinding.resultsEmptyLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // When the read is cancelled, the spinner stops and the empty layout appears
                    // if no products were loaded earlier.
                    mResultsProductsBinding.resultsProgressBar.setVisibility(View.GONE);
                    if (products.isEmpty()) {
                        mResultsProductsBinding.resultsEmptyLayout.setVisibility(View.VISIBLE);
                    }
                }
            });

        } else {
            mResultsProductsBinding.resultsProgressBar.setVisibility(View.GONE);
            // The retry action calls readProductsList again, which rechecks the network before
            // querying.
            Snackbar snackbar = Snackbar.make(mResultsProductsBinding.resultsLayout, getString(R.string.network_unavailable), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.search_retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            readProductsList();
                        }
                    });
            snackbar.setActionTextColor(Color.YELLOW);
            final View snackbarView = snackbar.getView();
            // The snackbar's text view is found by the support library's snackbar_text id so its
            // color can be changed.
            TextView tv = snackbarView.findViewById(R.id.snackbar_text);
            tv.setTextColor(Color.WHITE);
            snackbar.show();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // productsListener is null when the offline path ran, so removal happens only if a query
        // was attached.
        if (productsListener != null) {
            productQuery.removeEventListener(productsListener);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /* Inner classes for ViewHolder and Adapter */
    /** ViewHolder class for creating ViewHolders. */
    private final class ProductViewHolder extends RecyclerView.ViewHolder {
        /**
         * Inner, non-static holder: bind uses the activity's storage reference, prefix strings and
         * resources.
         */
        private final ImageView imageView;
        private final TextView priceView;
        private final LinearLayout detailsLayout;
        private final LinearLayout detailsApartment;
        private final TextView bedroomsView;
        private final TextView showersView;
        private final TextView weedingHallView;
        private final TextView typeView;
        private final TextView placeView;

        ProductViewHolder(ViewGroup parent) {
            // Inflated without attaching to the parent; the RecyclerView attaches it itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.results_product_entry, parent, false));
            imageView = itemView.findViewById(R.id.product_foreground_image);
            priceView = itemView.findViewById(R.id.product_price_textView);
            detailsLayout = itemView.findViewById(R.id.products_details_layout);
            detailsApartment = itemView.findViewById(R.id.products_details_apartment_layout);
            bedroomsView = itemView.findViewById(R.id.products_details_bedrooms_textView);
            showersView = itemView.findViewById(R.id.products_details_showers_textView);
            weedingHallView = itemView.findViewById(R.id.products_details_weedingHall_layout);
            typeView = itemView.findViewById(R.id.product_type_textView);
            placeView = itemView.findViewById(R.id.product_place_textView);
            // clickListener is a field initializer, so it is already set when the constructor body
            // runs here.
            itemView.setOnClickListener(clickListener);
            // Details stay hidden until bind shows them for the types that have them.
            detailsLayout.setVisibility(View.GONE);
        }

        void bind(Context context, ProductEntry product) {
            // The product is stored on the item view's tag so the click listener can tell which
            // product was tapped.
            itemView.setTag(R.id.tag_product_entry, product);
            // Foreground Image
            String foregroundImage = product.getImagesNames().get(0);
            StorageReference foregroundImageRef = mProductsImagesStorageRef.child(foregroundImage);
            Glide.with(context).using(new FirebaseImageLoader()).load(foregroundImageRef).into(imageView);
            // Price TextView
            if (product.getPayment_mode().equals("payment_monthly")) {
                pricePrefixView = product.getPrice() + " " + getString(R.string.result_price_device) + " / " + getString(R.string.result_price_monthly);
            } else if (product.getPayment_mode().equals("payment_daily")) {
                pricePrefixView = product.getPrice() + " " + getString(R.string.result_price_device) + " / " + getString(R.string.result_price_daily);
            } else {
                pricePrefixView = product.getPrice() + " " + getString(R.string.result_price_device) + " / " + getString(R.string.result_price_meter);
            }
            priceView.setText(pricePrefixView);

            // Check type for details_products to show
            switch (product.getType()) {
                case "Studio":
                    typeView.setText(getResources().getStringArray(R.array.product_type_array)[0]);
                    break;
                case "Apartment":
                    bedroomsPrefixView = product.getBedrooms() + " " + getString(R.string.result_bedrooms_prefix);
                    showersPrefixView = product.getShowers() + " " + getString(R.string.result_showers_prefix);
                    bedroomsView.setText(bedroomsPrefixView);
                    showersView.setText(showersPrefixView);
                    detailsLayout.setVisibility(View.VISIBLE);
                    weedingHallView.setVisibility(View.GONE);
                    typeView.setText(getResources().getStringArray(R.array.product_type_array)[1]);
                    break;
                case "House_Villa":
                    bedroomsPrefixView = product.getBedrooms() + " " + getString(R.string.result_bedrooms_prefix);
                    showersPrefixView = product.getShowers() + " " + getString(R.string.result_showers_prefix);
                    bedroomsView.setText(bedroomsPrefixView);
                    showersView.setText(showersPrefixView);
                    detailsLayout.setVisibility(View.VISIBLE);
                    weedingHallView.setVisibility(View.GONE);
                    typeView.setText(getResources().getStringArray(R.array.product_type_array)[2]);
                    break;
                case "Duplex":
                    bedroomsPrefixView = product.getBedrooms() + " " + getString(R.string.result_bedrooms_prefix);
                    showersPrefixView = product.getShowers() + " " + getString(R.string.result_showers_prefix);
                    bedroomsView.setText(bedroomsPrefixView);
                    showersView.setText(showersPrefixView);
                    detailsLayout.setVisibility(View.VISIBLE);
                    weedingHallView.setVisibility(View.GONE);
                    typeView.setText(getResources().getStringArray(R.array.product_type_array)[3]);
                    break;
                case "Store":
                    typeView.setText(getResources().getStringArray(R.array.product_type_array)[4]);
                    break;
                case "Office":
                    typeView.setText(getResources().getStringArray(R.array.product_type_array)[5]);
                    break;
                case "Weeding hall":
                    seatsPrefixView = product.getSeats() + " " + getString(R.string.result_seats_prefix);
                    weedingHallView.setText(seatsPrefixView);
                    detailsLayout.setVisibility(View.VISIBLE);
                    detailsApartment.setVisibility(View.GONE);
                    weedingHallView.setVisibility(View.VISIBLE);
                    typeView.setText(getResources().getStringArray(R.array.product_type_array)[6]);
                    break;
                default:
                    detailsLayout.setVisibility(View.GONE);
            }
            // Place TextView
            placeView.setText(product.getPlace());
        }

        /**
         * Reads the product from the tag instead of the adapter position, so the card's bound
         * product is always what gets opened.
         */
        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retrieve the product from the view tag.
                ProductEntry product = (ProductEntry)view.getTag(R.id.tag_product_entry);
                Intent detailIntent = new Intent(ResultsProductsActivity.this, DetailProductActivity.class);
                // The whole ProductEntry travels as an extra, which requires it to be Parcelable
                // or Serializable.
                detailIntent.putExtra(PRODUCT_KEY, product);
                startActivity(detailIntent);
            }
        };
    }

    /*
     * Adapter for the ProductEntry RecyclerView. This takes in a List of ProductEntry objects and then
     * creates and binds ViewHolders that are used to display the contents in the UI
     */
    private final class ProductAdapter extends RecyclerView.Adapter<ProductViewHolder> {
        /**
         * The same list instance as the activity's products field, so the activity's clear and add
         * calls show up here.
         */
        private List<ProductEntry> products;
        private Context mContext;

        ProductAdapter(Context context, List<ProductEntry> products) {
            mContext = context;
            this.products = products;
        }

        void setProducts(List<ProductEntry> products) {
            // After this the adapter holds the given list instead of the activity's, so later
            // changes to the activity's list no longer reach it.
            this.products = products;
            notifyDataSetChanged();
        }

        @Override
        public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // The parent is passed so inflation uses its layout params.
            return new ProductViewHolder(viewGroup);
        }

        @Override
        public void onBindViewHolder(ProductViewHolder viewHolder, int position) {
            // position indexes the shared list, which is why every change to it must be followed
            // by a notify call.
            viewHolder.bind(mContext, products.get(position));

        }

        @Override
        public int getItemCount() {
            // The list's size is the item count; an empty list shows no cards.
            return products.size();
        }
    }
}
