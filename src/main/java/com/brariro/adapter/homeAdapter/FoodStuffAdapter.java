/*
 * Supplies the imported snacks section of the home list as an AdapterItem. onCreateViewHolder
 * inflates the imported_snacks layout against the parent without attaching it, and
 * onBindViewHolder receives that section's IndexItem. The holder binds through ButterKnife but
 * declares no view fields of its own.
 */
package com.brariro.adapter.homeAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.garvovio.adapter.compat.base.common.AdapterItem;
import com.garvovio.adapter.compat.base.common.BaseViewHolder;
import com.brariro.R;
import com.brariro.bean.homeBean.IndexItem;

import java.util.List;

/**
 * 进口零食
 */
public class FoodStuffAdapter extends AdapterItem<IndexItem, FoodStuffAdapter.Mviewholder> {
    @Override
    public Mviewholder onCreateViewHolder(ViewGroup parent) {
        return new Mviewholder(LayoutInflater.from(getContext()).inflate(R.layout.imported_snacks, parent, false));
    }

    @Override
    public void onBindViewHolder(Mviewholder viewholder, IndexItem indexItem, int position) {
        List setImportedSnacks = (List) indexItem.getData();


    }

    class Mviewholder extends BaseViewHolder {

        /**
         * The holder keeps only the inflated row, which is created once and reused for later
         * binds.
         */
        public Mviewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
