/*
 * Builder that wires a RecyclerView with a linear layout manager, the given adapter and a line
 * divider. The constructor sets defaults, the setters override them and return this for chaining,
 * and set applies everything to the view, so it must be called last.
 */
package com.norvinex.tc5.engine;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.recycle.LinearLayoutDivider;

public class DefaultRecycleViewSetter
    {
        private RecyclerView recyclerView;
        private RecyclerView.Adapter adapter;
        private Context mContext;
        private int dividerColor;
        private int dividerWidth;
        private int direction;
        public DefaultRecycleViewSetter(Context ctx, RecyclerView recyclerView, RecyclerView.Adapter ada)
            {
                this.recyclerView = recyclerView;
                this.mContext = ctx;
                this.adapter = ada;
                // Defaults are divider width 1, the divider color from resources, and direction 0
                // for a vertical list.
                this.dividerWidth = 1;
                this.dividerColor = ctx.getResources().getColor(R.color.PersonalDivider);
                this.direction = 0;
            }
        public DefaultRecycleViewSetter setDiverStyle(int color, int width)
            {
                this.dividerColor = color;
                this.dividerWidth = width;
                return this;
            }
        public DefaultRecycleViewSetter setDirection(int direction)
            {
                this.direction = direction;
                return this;
            }
        public void set()
            {
            	LinearLayoutManager liManager = 
				new LinearLayoutManager(mContext, 
				direction == 0 ? LinearLayoutManager.VERTICAL
				: LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(liManager);
                recyclerView.setAdapter(adapter);
                LinearLayoutDivider divider = new LinearLayoutDivider(mContext,LinearLayoutManager.VERTICAL);
                // Width is passed before color here, the reverse of setDiverStyle's argument
                // order.
                divider.setDividerStyle(dividerWidth, dividerColor);
                recyclerView.addItemDecoration(divider);
            }
        
    }
