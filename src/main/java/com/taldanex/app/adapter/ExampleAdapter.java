/*
 * Shows a searchable list of service entries in a RecyclerView, where each row displays a service
 * name and opens that service's screen when tapped. The constructor keeps a full copy of the
 * starting list. The filter searches that copy and rewrites the displayed list in place, then
 * redraws the rows. Android's Filter runs performFiltering off the main thread and then
 * publishResults on it. Taps are routed by exact comparison of the item name against fixed labels,
 * so any other name does nothing.
 */
package com.taldanex.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldanex.app.JobFormActivity;
import com.taldanex.app.Model.ServiceModel;
import com.taldanex.app.R;
import com.taldanex.app.activity.AadhaarCardActivity;
import com.taldanex.app.activity.BirthCertificateActivity;
import com.taldanex.app.activity.ChallanActivity;
import com.taldanex.app.activity.DeathCertificateActivity;
import com.taldanex.app.activity.DomicileCertificateActivity;
import com.taldanex.app.activity.DrivingLicenceActivity;
import com.taldanex.app.activity.EPFOServicesActivity;
import com.taldanex.app.activity.HandicapCertificateActivity;
import com.taldanex.app.activity.HandicapPensionActivity;
import com.taldanex.app.activity.IncomeCertificateActivity;
import com.taldanex.app.activity.JeevanPramanActivity;
import com.taldanex.app.activity.LabourCardActivity;
import com.taldanex.app.activity.OldAgePensionActivity;
import com.taldanex.app.activity.PanCardActivity;
import com.taldanex.app.activity.PassportActivity;
import com.taldanex.app.activity.PoliceVerificationActivity;
import com.taldanex.app.activity.RationCardActivity;
import com.taldanex.app.activity.RoadTaxActivity;
import com.taldanex.app.activity.VoterCardActivity;
import com.taldanex.app.activity.WidowPensionActivity;

import java.util.ArrayList;
import java.util.List;

public class ExampleAdapter extends RecyclerView.Adapter<ExampleAdapter.ExampleViewHolder> implements Filterable {
    /**
     * The list the rows are drawn from; it is the same object the caller passed in, so
     * publishResults clearing and refilling it also changes the caller's list.
     */
    private List<ServiceModel> exampleList;
    /**
     * Holds every entry from construction time, so an empty query can bring back items that an
     * earlier, narrower query removed from exampleList.
     */
    private List<ServiceModel> exampleListFull;
    Context context;
    public ExampleAdapter(List<ServiceModel> exampleList,Context context) {
        this.exampleList = exampleList;
        // A separate copy is needed because exampleList is emptied on every filter pass; searching
        // exampleList itself would only ever narrow the results.
        exampleListFull = new ArrayList<>(exampleList);
        this.context = context;
    }




    @NonNull
    @Override
    public ExampleAdapter.ExampleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params are resolved.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_item_layout, parent, false);
        return new ExampleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ExampleAdapter.ExampleViewHolder holder, int position) {
        // Declared final so the click listener below can capture the item bound at this position.
        final ServiceModel currentItem = exampleList.get(position);

        holder.tvName.setText(currentItem.getName());

        //bind click listener here
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Matching is exact and case-sensitive against the display name; for example
                    // "aadhaar card" matches no branch and the tap does nothing, as does any name
                    // not listed in this chain.
                    if (currentItem.getName().equals("Aadhaar Card")) {
                        Intent intent= new Intent(context, AadhaarCardActivity.class);
                        context.startActivity(intent);
                    }
                    else if (currentItem.getName().equals("Passport")){
                        Intent intent= new Intent(context, PassportActivity.class);
                        context.startActivity(intent);
                   }
                    else if (currentItem.getName().equals("Ration Card")){
                        Intent intent= new Intent(context, RationCardActivity.class);
                        context.startActivity(intent);
                    }
                    else if (currentItem.getName().equals("Birth Certificate")){
                        Intent intent= new Intent(context, BirthCertificateActivity.class);
                        context.startActivity(intent);
                    }
                    else if (currentItem.getName().equals("Driving Licence")){
                        Intent intent= new Intent(context, DrivingLicenceActivity.class);
                        context.startActivity(intent);
                    }
                    else if (currentItem.getName().equals("Pan Card")){
                        Intent intent= new Intent(context, PanCardActivity.class);
                        context.startActivity(intent);
                    }
                    else if (currentItem.getName().equals("Labour Certificate")){
                        Intent intent= new Intent(context, LabourCardActivity.class);
                        context.startActivity(intent);
                    }
                    else if (currentItem.getName().equals("Court online/offline challan")){
                        Intent intent= new Intent(context, ChallanActivity.class);
                        context.startActivity(intent);
                    }
                    else if (currentItem.getName().equals("Apply Job/College form")){
                        Intent intent= new Intent(context, JobFormActivity.class);
                        context.startActivity(intent);
                    }
                    else if (currentItem.getName().equals("Death Certificate")){
                        Intent intent= new Intent(context, DeathCertificateActivity.class);
                        context.startActivity(intent);
                    }
                    else if (currentItem.getName().equals("Voter Card")){
                        Intent intent= new Intent(context, VoterCardActivity.class);
                        context.startActivity(intent);
                    }
                    else if (currentItem.getName().equals("Income Certificate")){
                        Intent intent= new Intent(context, IncomeCertificateActivity.class);
                        context.startActivity(intent);
                    }
                    else if (currentItem.getName().equals("Domicile Certificate")){
                        Intent intent= new Intent(context, DomicileCertificateActivity.class);
                        context.startActivity(intent);
                    }
                    else if (currentItem.getName().equals("EPFO Service")){
                        Intent intent= new Intent(context, EPFOServicesActivity.class);
                        context.startActivity(intent);
                    }
                    else if (currentItem.getName().equals("Old Age Pension")){
                        Intent intent= new Intent(context, OldAgePensionActivity.class);
                        context.startActivity(intent);
                    }
                    else if (currentItem.getName().equals("Widow Pension")){
                        Intent intent= new Intent(context, WidowPensionActivity.class);
                        context.startActivity(intent);
                    }
                    else if (currentItem.getName().equals("Handicaped Certificate")){
                        Intent intent= new Intent(context, HandicapCertificateActivity.class);
                        context.startActivity(intent);
                    }
                    else if (currentItem.getName().equals("Handicaped Pension")){
                        Intent intent= new Intent(context, HandicapPensionActivity.class);
                        context.startActivity(intent);
                    }
                    else if (currentItem.getName().equals("Police Verification")){
                        Intent intent= new Intent(context, PoliceVerificationActivity.class);
                        context.startActivity(intent);
                    }
                    else if (currentItem.getName().equals("Road Tax")){
                        Intent intent= new Intent(context, RoadTaxActivity.class);
                        context.startActivity(intent);
                    }
                    else if (currentItem.getName().equals("Jeevan Parman Patr")){
                        Intent intent= new Intent(context, JeevanPramanActivity.class);
                        context.startActivity(intent);
                    }

            }
        });


    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so with query "pension" only matching rows are laid out.
        return exampleList.size();
    }

    @Override
    public Filter getFilter() {
        return exampleFilter;
    }

    /**
     * The filter's two steps share state only through FilterResults and the two lists above;
     * publishResults must see a List in results.values.
     */
    private Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Built fresh on each pass so results from one query never leak into the next.
            List<ServiceModel> filteredList = new ArrayList<>();

            // A null or zero-length query returns everything. A query of only spaces has length 1
            // and goes to the else branch, where it trims to "", and contains("") is true for
            // every name, so all items match as well.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(exampleListFull);
            } else {
                // Lowercasing both sides makes the search case-insensitive; for example "PASS"
                // becomes "pass" and matches "Passport" through the lowercased name "passport".
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (ServiceModel item : exampleListFull) {
                    if (item.getName().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The list is cleared and refilled in place rather than replaced, so the exampleList
            // reference used by onBindViewHolder and getItemCount stays the same object.
            exampleList.clear();
            exampleList.addAll((List) results.values);
            // A full refresh is used because no per-item change positions are computed between the
            // old and new results.
            notifyDataSetChanged();
        }
    };

     /**
      * Looks up the name TextView once per created row view, so each bind only sets text rather
      * than searching the view tree again.
      */
     class ExampleViewHolder extends RecyclerView.ViewHolder{
        TextView tvName;
        ExampleViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
        }


    }




}
