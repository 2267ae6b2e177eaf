/*
 * A MenuEntry that only passes its title and target class through.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

class ListItem extends MenuEntry {

    ListItem(String title, Class targetClass) {
        super(title, targetClass);
    }
}
