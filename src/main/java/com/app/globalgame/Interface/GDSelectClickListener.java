/*
 * Callback that delivers a list of GDListTrainer.Data items together with a list of strings.
 */
package com.app.globalgame.Interface;

import com.app.globalgame.model.GDListTrainer;

import java.util.ArrayList;
import java.util.List;

public interface GDSelectClickListener {
    void onGdSelectClickListener(ArrayList<GDListTrainer.Data> gdTypeList, List<String> stringList);
}
