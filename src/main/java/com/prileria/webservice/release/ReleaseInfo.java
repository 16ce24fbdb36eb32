/*
 * Returns one shared ReleaseManager and creates a NimkatOnline on the first getInfo call.
 */
package com.prileria.webservice.release;

import com.prileria.webservice.release.organ.NimkatOnline;

public class ReleaseInfo
{

    /**
     * Assigning another implementation here before getInfo runs makes getInfo return that
     * implementation.
     */
    public static ReleaseManager releaseManager;

    public static ReleaseManager getInfo()
    {
        if (releaseManager==null){
            releaseManager= new NimkatOnline();
        }
        return releaseManager;
    }
}
