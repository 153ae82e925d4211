/*
 * Shows the stroke-count groups from bihua.json twice. The main list shows each group's label and
 * characters, and a narrow index shows the labels alone. Both RecyclerViews use StrokesAdapter
 * over the shared list field. Selection lives in each BiHuaBen's isSelect flag: select clears
 * every flag, sets one, redraws both lists and smooth-scrolls both to the same position. select
 * also sets needResetTitle, and this class never clears it.
 */
package com.belnorex.dictionaries.activity;

import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cx.zsf.hzgk.R;
import com.belnorex.dictionaries.base.MyApplication;
import com.belnorex.dictionaries.bean.BiHuaBen;

import app.dictionary.BaseSwipeBackActivity;
import app.ui.StrokesScrollListener;
import app.ui.StrokesScroller;
import app.ui.StrokesIndexScroller;
import app.ui.StrokesTypeToken;

import java.util.List;

/**
 * Stroke index: the groups of characters by stroke count, with the label of the group at the top
 * kept in subTitle (StrokesScrollListener), and an index of the counts on the right. A tap on a
 * count marks its group and scrolls it to the top.
 */
public class StrokesActivity extends BaseSwipeBackActivity {
    public TextView subTitle;
    public int subTitleHeight;
    public LinearLayoutManager layoutManager;
    public boolean needResetTitle;
    // -1 so that the first scroll event writes the label.
    public int mCurrentPosition = -1;
    public boolean currentSelect;
    public List<BiHuaBen> list;
    public RecyclerView recyclerView;
    public RecyclerView indexView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_strokes;
    }

    @Override
    public String getThisTitle() {
        return "笔画检字";
    }

    @Override
    public void initView() {
        // Both adapters index this one list, so the main list and the index always have the same
        // item count and their positions line up.
        list = TextListViewActivity.readAsset(this, "bihua.json", new StrokesTypeToken(this).getType());
        subTitle = findViewById(R.id.tv_sub_title);
        recyclerView = findViewById(R.id.rv_strokes);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // false builds the full groups adapter, and true below builds the label-only index.
        recyclerView.setAdapter(new StrokesAdapter(false));
        recyclerView.addOnScrollListener(new StrokesScrollListener(this));
        // Room below the last group, so that every group can scroll up under the header.
        recyclerView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                v.setPadding(0, 0, 0, bottom - top - subTitle.getMeasuredHeight()));
        indexView = findViewById(R.id.rv_index);
        indexView.setLayoutManager(new LinearLayoutManager(this));
        indexView.setAdapter(new StrokesAdapter(true));
    }

    /**
     * position must be a valid list index, or list.get throws. Tapping the third index row calls
     * select(2): every flag is cleared, and then only list.get(2) is marked.
     */
    public void select(int position) {
        for (BiHuaBen bean : list) {
            bean.isSelect = false;
        }
        list.get(position).isSelect = true;
        needResetTitle = true;
        // A full rebind of every row is needed so the previously selected group also loses its
        // selected state and bold face.
        recyclerView.getAdapter().notifyDataSetChanged();
        indexView.getAdapter().notifyDataSetChanged();
        StrokesScroller scroller = new StrokesScroller(this, this);
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
        // The index scrolls with StrokesIndexScroller, which snaps the target row to the top of
        // the index.
        StrokesIndexScroller indexScroller = new StrokesIndexScroller(this, this);
        indexScroller.setTargetPosition(position);
        indexView.getLayoutManager().startSmoothScroll(indexScroller);
    }

    /** The groups (label and characters) or, for the index, the labels alone. */
    public class StrokesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final boolean index;

        public StrokesAdapter(boolean index) {
            this.index = index;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Index rows are bare TextViews, and group rows use a layout that must contain
            // tv_label and gl_zi.
            return new RecyclerView.ViewHolder(getLayoutInflater().inflate(index ? R.layout.index_item_text : R.layout.index_item_strokes, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BiHuaBen bean = list.get(position);
            // In index mode the row view itself is the label, hence the cast.
            TextView label = index ? (TextView) holder.itemView : holder.itemView.findViewById(R.id.tv_label);
            label.setText(bean.getL());
            label.setSelected(bean.isSelect);
            // The bold face marks the selected group in both lists.
            label.setTypeface(bean.isSelect ? MyApplication.boldTypeface : MyApplication.regularTypeface);
            if (index) {
                // getAdapterPosition is read at click time rather than captured at bind time, so a
                // recycled row selects the group it currently shows.
                label.setOnClickListener(v -> select(holder.getAdapterPosition()));
                return;
            }
            GridLayout grid = holder.itemView.findViewById(R.id.gl_zi);
            // A recycled row still holds the previous group's cells, so they are removed before
            // refilling.
            grid.removeAllViews();
            for (String zi : bean.zi) {
                TextView cell = (TextView) getLayoutInflater().inflate(R.layout.index_item_text, grid, false);
                cell.setText(zi);
                // Each cell opens the details page for its own character.
                cell.setOnClickListener(v -> DetailsActivity.openWord(StrokesActivity.this, zi));
                grid.addView(cell);
            }
        }

        @Override
        public int getItemCount() {
            // Both adapters report the full list size.
            return list.size();
        }
    }
}
