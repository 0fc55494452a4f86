// Stand-in for the AdView mediation SDK's manager (com.galribex.manager.AdViewManager); the adapters only take it as a parameter.
package com.galribex.manager;

public class AdViewManager {
}
