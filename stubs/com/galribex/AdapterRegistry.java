// Stand-in for the AdView mediation SDK's adapter registry (com.galribex.AdapterRegistry): keeps each adapter class under its key.
package com.galribex;

import java.util.HashMap;

public class AdapterRegistry {
    private final HashMap adapters = new HashMap();

    public void register(String key, Class adapter) {
        adapters.put(key, adapter);
    }
}
