/*
 * Callback that receives the list of spec values after a spec switch.
 */
package com.example.beitian.base;

import java.util.List;

public interface SpecSwitchListener {

    void onSpecSwitchCallback(List<String> specValueList);
}
