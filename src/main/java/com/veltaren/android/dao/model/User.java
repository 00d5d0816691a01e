/*
 * Carries the server's user id, filled from JSON; there is no setter.
 */
package com.veltaren.android.dao.model;

public class User
{
    private Long id;

    public Long getId()
    {
        return id;
    }
}
