/*
 * Binds archive records to two-line RecyclerView rows and narrows them by a text query. The
 * adapter keeps the full list and the currently shown list. Binding, the item count and click
 * lookups all read the shown list. The Filter reads the full list and replaces the shown one when
 * it publishes. A tapped row's record is handed to the listener supplied at construction.
 */
package com.example.efiling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.efiling.helper.DataArsip;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ArsipAdapter extends RecyclerView.Adapter<ArsipAdapter.MyViewHolder> implements Filterable {
    private final Context context;
    /**
     * Full list from the caller; filtering always starts from it, never from the previous result,
     * so clearing the query restores every row.
     */
    private final List<DataArsip> contactList;
    /**
     * List the rows display; it starts as the very same object as contactList and is replaced by
     * publishResults.
     */
    private List<DataArsip> contactListFiltered;
    private final ContactsAdapterListener listener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView judul, keterangan;

        MyViewHolder(View view) {
            super(view);
            judul = view.findViewById(android.R.id.text1);
            keterangan = view.findViewById(android.R.id.text2);
            // The bound position is looked up in the shown list, so after filtering a tap yields
            // the record visible in that row, not the one at the same index of the full list.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // hand the selected archive to the listener
                    listener.onContactSelected(contactListFiltered.get(getAdapterPosition()));
                }
            });
        }
    }

    public ArsipAdapter(Context context, List<DataArsip> contactList, ContactsAdapterListener listener) {
        this.context = context;
        this.contactList = contactList;
        this.contactListFiltered = contactList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DataArsip arsip = contactListFiltered.get(position);
        // Example: noBerkas B-002 and judulBerkas Data Pegawai give the title "B-002  Data
        // Pegawai" with two spaces; the second line joins kurun_waktu, tglReg and status with " |
        // ".
        holder.judul.setText(arsip.getNoBerkas() + "  " + arsip.getJudulBerkas());
        holder.keterangan.setText(arsip.getKurun_waktu() + " | " + arsip.getTglReg() + " | " + arsip.getStatus());
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so a query with no match gives zero rows.
        return contactListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Filter runs this off the main thread. Lowercasing both sides with Locale.ROOT
                // makes matching independent of case and device language, so PEGAWAI matches Data
                // Pegawai.
                String query = charSequence.toString().toLowerCase(Locale.ROOT);
                // An empty query returns the full list object itself, not a copy.
                List<DataArsip> filtered = contactList;
                if (!query.isEmpty()) {
                    filtered = new ArrayList<>();
                    for (DataArsip arsip : contactList) {
                        // match on title or archive number, ignoring case
                        if (arsip.getJudulBerkas().toLowerCase(Locale.ROOT).contains(query)
                                || arsip.getNoBerkas().toLowerCase(Locale.ROOT).contains(query)) {
                            filtered.add(arsip);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread. A full redraw is needed because the count and binding
                // both read contactListFiltered.
                contactListFiltered = (List<DataArsip>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Callback that receives the record of a tapped row.
     */
    public interface ContactsAdapterListener {
        void onContactSelected(DataArsip contact);
    }
}
