// Stand-in for MVVMHabit's Spinner binding adapter: shows the items' keys and runs the command with the selected item.
package me.goldze.mvvmhabit.binding.viewadapter.spinner;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {
    /** resource / dropDownResource 0 take the platform's simple spinner layouts; valueReply picks the first selection. */
    public static void onItemSelectedCommand(Spinner spinner, List<IKeyAndValue> itemDatas, String valueReply, int resource,
            int dropDownResource, BindingCommand<IKeyAndValue> bindingCommand) {
        if (itemDatas == null) {
            return;
        }
        List<String> keys = new ArrayList<>();
        for (IKeyAndValue item : itemDatas) {
            keys.add(item.getKey());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(),
                resource == 0 ? android.R.layout.simple_spinner_item : resource, keys);
        adapter.setDropDownViewResource(dropDownResource == 0 ? android.R.layout.simple_spinner_dropdown_item : dropDownResource);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                bindingCommand.execute(itemDatas.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        for (int i = 0; i < itemDatas.size(); i++) {
            if (itemDatas.get(i).getValue().equals(valueReply)) {
                spinner.setSelection(i);
                break;
            }
        }
    }
}
