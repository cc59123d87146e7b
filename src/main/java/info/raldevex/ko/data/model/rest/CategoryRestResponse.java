/*
 * Response wrapper that carries a list of categories in its data field, alongside whatever
 * BaseResponse holds.
 */
package info.raldevex.ko.data.model.rest;

import java.util.ArrayList;

public class CategoryRestResponse extends BaseResponse {
    private ArrayList<CategoryRest> data;

    public ArrayList<CategoryRest> getData() {
        return data;
    }

    public void setData(ArrayList<CategoryRest> data) {
        this.data = data;
    }
}
