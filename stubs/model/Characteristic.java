// Stand-in for the unidentified model type that ItemsLoader loads for (model.Characteristic).
package model;

public class Characteristic {
}
