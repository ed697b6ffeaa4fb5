/*
 * Empty public class declaring no fields, methods or constructors.
 */
package com.bravoro.transfer;

public class DataBindingTriggerClass {
}
