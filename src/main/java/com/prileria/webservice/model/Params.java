/*
 * Empty Serializable type with no fields, so no instance carries any state.
 */
package com.prileria.webservice.model;

import java.io.Serializable;

public class Params implements Serializable  {

}
