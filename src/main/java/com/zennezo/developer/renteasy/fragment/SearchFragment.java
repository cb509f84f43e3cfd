/*
 * Builds a rental search form and sends the chosen criteria to ResultsProductsActivity.
 * onCreateView binds the views, fills three spinners and a place autocomplete from string arrays,
 * and wires the button. Each spinner listener writes into a query field as the user picks. Nothing
 * is read back from the views except the place text, so the request reflects the last selections
 * made. On click, searchAnswers checks the place text, then packs the fields into a RequestProduct
 * extra and starts the results screen.
 */
package com.zennezo.developer.renteasy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.zennezo.developer.renteasy.R;
import com.zennezo.developer.renteasy.activity.ResultsProductsActivity;
import com.zennezo.developer.renteasy.model.RequestProduct;

import java.util.Arrays;
import java.util.List;

public class SearchFragment extends Fragment implements View.OnClickListener {

    // Fragment variables
    public Spinner searchTypeSpinner;
    public Spinner searchPriceMinSpinner;
    public Spinner searchPriceMaxSpinner;
    public AutoCompleteTextView searchPlaceEdit;
    public Button searchShowAnswersBtn;

    // Apply search variables
    String queryType;
    /**
     * These defaults equal what extractPrice returns for "Min" and "Max", so an unchanged spinner
     * sends the same bounds.
     */
    int queryPriceMin = 10000;
    int queryPriceMax = 2000000;
    String queryPlace;
    /**
     * Nothing in this class assigns these three, so requests built here carry 0, 0 and false.
     */
    int queryBedrooms = 0;
    int querySeats = 0;
    boolean queryIsFurnished = false;

    // Other variables
    public static final String REQUEST_KEY = "request_key";
    /**
     * The type constants are what the request carries, independent of the text shown in the
     * spinner.
     */
    public static final String STUDIO_TYPE = "Studio";
    public static final String APARTMENT_TYPE = "Apartment";
    public static final String HOUSE_VILLA_TYPE = "House_Villa";
    public static final String DUPLEX_TYPE = "Duplex";
    public static final String STORE_TYPE = "Store";
    public static final String OFFICE_TYPE = "Office";
    public static final String WEEDING_HALL_TYPE = "Weeding hall";

    public SearchFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search, container, false);

        // Views binding
        searchTypeSpinner = view.findViewById(R.id.search_type_spinner);
        // The views must be bound before the management methods below run, because those methods
        // dereference these fields.
        searchPriceMinSpinner = view.findViewById(R.id.search_price_min_spinner);
        searchPriceMaxSpinner = view.findViewById(R.id.search_price_max_spinner);
        searchPlaceEdit = view.findViewById(R.id.search_place_edit);
        searchShowAnswersBtn = view.findViewById(R.id.search_show_answers_button);

        // Method calls
        searchTypeManagement();
        searchPriceMinManagement();
        searchPriceMaxManagement();

        // AutoCompleteTextView management
        int layout = android.R.layout.simple_dropdown_item_1line;
        // searchAnswers validates typed places against this same array, so suggestions and
        // accepted values come from one list.
        String[] productPlaceArray = getResources().getStringArray(R.array.product_place_list);
        List<String> placeList = Arrays.asList(productPlaceArray);
        ArrayAdapter<String> placeAdapter = new ArrayAdapter<>(getContext(), layout, placeList);
        searchPlaceEdit.setAdapter(placeAdapter);

        // Listeners
        searchShowAnswersBtn.setOnClickListener(this);

        return view;
    }

    private void searchTypeManagement() {
        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> type_adapter = ArrayAdapter.createFromResource
                (getActivity(), R.array.product_type_array, android.R.layout.simple_spinner_dropdown_item);
        // Specify the layout to use when the list of choices appears
        type_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        searchTypeSpinner.setAdapter(type_adapter);
        searchTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                // Maps the selection by its position in product_type_array, not by its wording.
                // For example, text equal to entry 1 stores APARTMENT_TYPE. Text matching none of
                // entries 0–6 leaves queryType unchanged, which is null if nothing was picked yet.
                String value = adapterView.getItemAtPosition(i).toString();
                String[] searchTypeArray = getResources().getStringArray(R.array.product_type_array);
                if (value.equals(searchTypeArray[0]))
                    queryType = STUDIO_TYPE;
                else if (value.equals(searchTypeArray[1]))
                    queryType = APARTMENT_TYPE;
                else if (value.equals(searchTypeArray[2]))
                    queryType = HOUSE_VILLA_TYPE;
                else if (value.equals(searchTypeArray[3]))
                    queryType = DUPLEX_TYPE;
                else if (value.equals(searchTypeArray[4]))
                    queryType = STORE_TYPE;
                else if (value.equals(searchTypeArray[5]))
                    queryType = OFFICE_TYPE;
                else if (value.equals(searchTypeArray[6]))
                    queryType = WEEDING_HALL_TYPE;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void searchPriceMinManagement() {
        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> priceMin_adapter = ArrayAdapter.createFromResource
                (getActivity(), R.array.product_price_min_array, android.R.layout.simple_spinner_dropdown_item);
        // Specify the layout to use when the list of choices appears
        priceMin_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        searchPriceMinSpinner.setAdapter(priceMin_adapter);
        searchPriceMinSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String value = adapterView.getItemAtPosition(i).toString();
                // For example, "50000 Fcfa" stores 50000 and "Min" stores 10000.
                queryPriceMin = extractPrice(value);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void searchPriceMaxManagement() {
        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> priceMax_adapter = ArrayAdapter.createFromResource
                (getActivity(), R.array.product_price_max_array, android.R.layout.simple_spinner_dropdown_item);
        // Specify the layout to use when the list of choices appears
        priceMax_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        searchPriceMaxSpinner.setAdapter(priceMax_adapter);
        searchPriceMaxSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String value = adapterView.getItemAtPosition(i).toString();
                queryPriceMax = extractPrice(value);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Splits on " Fcfa" and parses the part before it, so "250000 Fcfa" gives 250000. Without the
     * suffix, "Min" gives 10000, "Max" gives 2000000 and any other text gives 0. A number
     * containing spaces or separators makes parseInt throw NumberFormatException. The case labels
     * compile because final local Strings set from literals are constant expressions.
     */
    private int extractPrice(String itemString) {
        final String suffix = " Fcfa";
        final String prefixMin = "Min";
        final String prefixMax = "Max";
        int p = 0;
        if (itemString.contains(suffix)) {
            String[] s = itemString.split(suffix);
            p = Integer.parseInt(s[0]);
        } else {
            switch (itemString) {
                case prefixMin:
                    p = 10000;
                    break;
                case prefixMax:
                    p = 2000000;
                    break;
            }
        }
        return p;
    }

    private void searchAnswers() {
        // Extract search place
        queryPlace = searchPlaceEdit.getText().toString();
        String[] productPlaceArray = getResources().getStringArray(R.array.product_place_list);
        List<String> placeList = Arrays.asList(productPlaceArray);

        // A blank place skips the check and is sent as typed, even if it is only spaces. A
        // non-blank place must equal a list entry exactly, untrimmed, so "X " with a trailing
        // space is rejected and triggers the toast.
        if (!searchPlaceEdit.getText().toString().trim().isEmpty() && !placeList.contains(queryPlace))
            Toast.makeText(getContext(), getString(R.string.search_place_message_error), Toast.LENGTH_SHORT).show();
        else {
            // Set search request
            RequestProduct request = new RequestProduct
                    (queryType, queryPriceMin, queryPriceMax, queryPlace, queryBedrooms, querySeats, queryIsFurnished);

            Intent mIntent = new Intent(getActivity(), ResultsProductsActivity.class);
            // The consumer reads the request back under REQUEST_KEY. For this putExtra overload to
            // accept it, RequestProduct must be Parcelable or Serializable.
            mIntent.putExtra(REQUEST_KEY, request);
            startActivity(mIntent);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the show-answers button is wired to this listener, and any other id is ignored.
        switch (view.getId()) {
            case R.id.search_show_answers_button:
                searchAnswers();
                break;
        }
    }
}
