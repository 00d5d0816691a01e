package com.veltaren.android.dao.model;

public class User
{
    private Long id;
    private String email;

    public Long getId()
    {
        return id;
    }
}
