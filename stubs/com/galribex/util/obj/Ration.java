// Stand-in for the AdView mediation SDK's network ration bean (com.galribex.util.obj.Ration); the adapters only pass it on.
package com.galribex.util.obj;

public class Ration {
}
