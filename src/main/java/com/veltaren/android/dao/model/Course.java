/*
 * Plain course bean with boxed fields, filled from server JSON or by CourseModel.load.
 * CourseModel.save writes only the non-null fields, so a partly filled course updates just those
 * columns.
 */
package com.veltaren.android.dao.model;

/**
 * A course; a field left null is one that the server or the caller did not give.
 */
public class Course
{
    private Long id;
    private String title;
    /**
     * Boolean rather than boolean: null leaves is_my_course untouched on save, while saveMyCourse
     * sets it to true.
     */
    private Boolean isMyCourse;
    /**
     * Null when the stored column is NULL, because load keeps NULL apart from 0.
     */
    private Integer sortOrder;
    private String localPriceCurrencyCode;
    /**
     * Boxed for the same reason: load returns null for a NULL column, and save skips a null value.
     */
    private Long localPriceAmountMicros;

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public Boolean getIsMyCourse()
    {
        return isMyCourse;
    }

    public void setIsMyCourse(Boolean isMyCourse)
    {
        this.isMyCourse = isMyCourse;
    }

    public Integer getSortOrder()
    {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder)
    {
        this.sortOrder = sortOrder;
    }

    public String getLocalPriceCurrencyCode()
    {
        return localPriceCurrencyCode;
    }

    public void setLocalPriceCurrencyCode(String localPriceCurrencyCode)
    {
        this.localPriceCurrencyCode = localPriceCurrencyCode;
    }

    public Long getLocalPriceAmountMicros()
    {
        return localPriceAmountMicros;
    }

    public void setLocalPriceAmountMicros(Long localPriceAmountMicros)
    {
        this.localPriceAmountMicros = localPriceAmountMicros;
    }
}
