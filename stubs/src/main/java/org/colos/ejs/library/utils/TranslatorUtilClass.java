/*
 * Stand-in for the simulation library that no registry serves, written from this project's
 * callers: translations of a view's texts.
 */
package org.colos.ejs.library.utils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.colos.ejs.library.Simulation;

public class TranslatorUtilClass {

  private final Simulation simulation;

  public TranslatorUtilClass(Simulation simulation) {
    this.simulation = simulation;
  }

  /**
   * Looks the key up in the properties bundle named after the model class (for example
   * users/ntnu/fkh/evaporation_pkg/evaporation_de.properties), or gives the default when there
   * is no such bundle or key.
   */
  public String translateString(String key, String defaultValue) {
    try {
      return ResourceBundle.getBundle(simulation.getModel().getClass().getName(),
          ResourceBundle.Control.getControl(ResourceBundle.Control.FORMAT_PROPERTIES)).getString(key);
    } catch (MissingResourceException exc) {
      return defaultValue;
    }
  }
}
