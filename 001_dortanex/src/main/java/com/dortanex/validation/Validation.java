/*
 * Declares a service that takes a request wrapping one object and returns a response carrying a
 * validity flag and an optional message, or throws a checked exception when the request is
 * rejected. Both carriers are serializable beans built through no-arg constructors and setters.
 * Because the exception is an EJB application exception with rollback set, a container rolls back
 * the active transaction when it is thrown.
 */
package com.dortanex.validation;

import java.io.Serializable;

import javax.ejb.ApplicationException;
import javax.validation.constraints.NotNull;

/**
 * Validates any object against its bean-validation constraints.
 */
public interface Validation {

   ValidateObjectResponse validateObject(ValidateObjectRequest validateObjectRequest) throws RequestNotValidException;

   public static class ValidateObjectRequest implements Serializable {

      /**
       * A request whose object is null breaks this constraint.
       */
      @NotNull
      private Object object;

      public ValidateObjectRequest() {
         // Default constructor.
      }

      public Object getObject() {
         return object;
      }

      public void setObject(Object object) {
         this.object = object;
      }

   }

   public static class ValidateObjectResponse implements Serializable {

      /**
       * A boxed Boolean, so null is possible until it is set; the constraint forbids leaving it
       * null.
       */
      @NotNull
      private Boolean validObject;

      /**
       * Has no constraint, so it may stay null.
       */
      private String message;

      public ValidateObjectResponse() {
         // Default constructor.
      }

      public Boolean getValidObject() {
         return validObject;
      }

      public void setValidObject(Boolean validObject) {
         this.validObject = validObject;
      }

      public String getMessage() {
         return message;
      }

      public void setMessage(String message) {
         this.message = message;
      }

   }

   @ApplicationException(rollback = true)
   public static class RequestNotValidException extends Exception {

      public RequestNotValidException(String message) {
         super(message);
      }

   }

}
