/*
 * Builds a list screen of service rules. It asks the view model to fetch them, waits for the
 * completion flag to flip, then inflates one tappable row per rule into a container. A tap opens
 * RichTextActivity with that rule's content and title as extras. The base wrapper gets its layout
 * and binding variable from initContentView and initVariableId.
 */
package cn.seldarix.passenger.h5;

import android.content.Intent;
import android.databinding.Observable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldarix.passenger.BR;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.base.BaseActivityWrapper;
import cn.seldarix.passenger.databinding.ActivityServiceRulesBinding;
import cn.seldarix.passenger.h5.entity.RuleEntity;
import cn.seldarix.passenger.h5.vm.ServiceRulesListViewModel;

public class ServiceRulesListActivity extends BaseActivityWrapper<ActivityServiceRulesBinding, ServiceRulesListViewModel> {
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.rules();
        // Runs after every successful fetch, since the view model toggles the flag rather than
        // setting it to true.
        viewModel.uc.getRulesComplete.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Rows are appended without clearing the container, so each notification adds a
                // full set of rows.
                for (int index = 0; index < viewModel.getRulesData().size(); index++) {
                    RuleEntity entity = viewModel.getRulesData().get(index);
                    inflateItemView(entity);
                }
            }
        });
    }

    private void inflateItemView(final RuleEntity entity) {
        // Inflated with no parent; the addView call below attaches it to the container.
        View ruleView = View.inflate(this, R.layout.item_rule_view, null);
        ruleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = entity.getContent();
                String title = entity.getTitle();
                Intent intent = new Intent(ServiceRulesListActivity.this, RichTextActivity.class);
                // These keys match the ones RichTextActivity reads in onCreate.
                intent.putExtra("RICH_TEXT", content);
                intent.putExtra("RICH_TITLE", title);
                startActivity(intent);
            }
        });
        TextView tv = (TextView) ruleView.findViewById(R.id.tv);
        tv.setText(entity.getTitle());
        LinearLayout container = findViewById(R.id.container);
        container.addView(ruleView);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_service_rules;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    public void finish(View view) {
        finish();
    }
}
