/*
 * Describes a paged grid of categories: a row count, a column count and a list of BG_LinkCategory
 * items. totalItemsPerPage multiplies the two counts, and categoriesPages divides the list size by
 * that product to get the number of pages. Parcels carry row, column and then the typed list, in
 * that order.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 *  Categories list laid out in pages of rows and columns
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"row", "column", "categories"})
public class CategoryList implements Parcelable {

    @JsonProperty("row")
    private int row;
    @JsonProperty("column")
    private int column;
    @JsonProperty("categories")
    private List<BG_LinkCategory> categories = new ArrayList<>();

    /**
     * No args constructor for use in serialization
     *
     */
    public CategoryList() {
    }

    public CategoryList(Parcel source) {
        row = source.readInt();
        column = source.readInt();
        // Reads the list that writeTypedList wrote, rebuilding each item through
        // BG_LinkCategory.CREATOR. A list written as null comes back as null.
        categories = source.createTypedArrayList(BG_LinkCategory.CREATOR);
    }

    public static final Creator<CategoryList> CREATOR = new Creator<CategoryList>() {
        @Override
        public CategoryList createFromParcel(Parcel parcel) {
            return new CategoryList(parcel);
        }

        @Override
        public CategoryList[] newArray(int i) {
            return new CategoryList[i];
        }
    };

    /**
     *
     * @return
     *     row count of the page
     */
    @JsonProperty("row")
    public int getRow() {
        return row;
    }

    /**
     *
     * @return
     *     column count for the page
     */
    @JsonProperty("column")
    public int getColumn() {
        return column;
    }

    @JsonProperty("categories")
    public List<BG_LinkCategory> getCategories() {
        return categories;
    }

    @JsonProperty("row")
    public void setRow(int row) {
        this.row = row;
    }

    @JsonProperty("column")
    public void setColumn(int column) {
        this.column = column;
    }

    @JsonProperty("categories")
    public void setCategories(List<BG_LinkCategory> categories) {
        this.categories = categories;
    }

    // For example, 3 rows and 4 columns give 12 items per page. If either count is 0, the result
    // is 0.
    public int totalItemsPerPage() {
        return this.row * this.column;
    }

    // Uses integer division to round up. With 25 categories and 12 per page, (24 / 12) + 1 = 3
    // pages. An empty list gives (-1 / 12) + 1 = 1, because the division truncates toward zero. A
    // page size of 0 throws ArithmeticException.
    public int categoriesPages() {
        return ((categories.size() - 1) / totalItemsPerPage()) + 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(row);
        dest.writeInt(column);
        dest.writeTypedList(categories);
    }
}
