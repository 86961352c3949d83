/*
 * Holds one filter's display name, set once at construction.
 */
package com.evvovik.baseviews.model;

public class FilterData {

  public String filterName;

  public FilterData(String name) {
    filterName = name;
  }

  public String getFilterName() {
    return filterName;
  }
}
