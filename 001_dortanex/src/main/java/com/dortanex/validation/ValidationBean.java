/*
 * Checks any object carried in a request against its Bean Validation constraints, as a stateless
 * EJB offered to both local and remote clients. validateObject takes a fresh Validator from a
 * factory shared by the class, runs it on the object and returns a response that is either marked
 * valid or marked invalid with a message listing every violation.
 */
package com.dortanex.validation;

import java.util.Iterator;
import java.util.Set;
import java.util.logging.Logger;

import javax.annotation.Resource;
import javax.ejb.SessionContext;
import javax.ejb.Stateless;
import javax.validation.ConstraintViolation;
import javax.validation.Validator;
import javax.validation.ValidatorFactory;

/**
 * A bean which performs validation on other objects.
 */
@Stateless
public class ValidationBean implements ValidationLocal, ValidationRemote {

   @SuppressWarnings("javadoc")
   private static Logger logger = Logger.getLogger(ValidationBean.class.getName());
   
   /**
    * Built once when the class loads and shared by all bean instances; each call gets its own
    * Validator from it.
    */
   @SuppressWarnings("javadoc")
   private static ValidatorFactory validatorFactory = javax.validation.Validation.buildDefaultValidatorFactory();

   @Resource
   @SuppressWarnings("javadoc")
   private SessionContext sessionContext;

   /**
    * Constructor for this class.
    */
   public ValidationBean() {

   }

   
   @SuppressWarnings({ "rawtypes", "unchecked" })
   @Override
   public ValidateObjectResponse validateObject(ValidateObjectRequest request) throws RequestNotValidException {

      // A null request or a request with a null object skips to the exception below.
      if (request != null && request.getObject() != null) {
         ValidateObjectResponse response = new ValidateObjectResponse();
         Object object = request.getObject();
         
         // Validate.
         Validator validator = validatorFactory.getValidator();
         Set<ConstraintViolation<Object>> constraintViolations = validator.validate(object);

         // Check for constraint violations.
         if (! constraintViolations.isEmpty()) {
            response.setValidObject(false);
            logger.severe("Constraints have been violated.");
            StringBuilder sb = new StringBuilder("The request has violated the following constraints: ");
            Iterator<ConstraintViolation<Object>> iter = constraintViolations.iterator();
            // The counter only numbers the log lines, starting at 1; violations appear in the
            // set's iteration order.
            for(int i = 1; iter.hasNext(); i++){
               ConstraintViolation cv = iter.next();
               logger.severe("Constraint violation " + i + ". = " + cv);
               // Each message is quoted on its own line, so two violations give the prefix, two
               // quoted lines, then the closing period.
               sb.append(System.getProperty("line.separator") + "'" + cv.getMessage() + "'");
            }
            sb.append(".");
            response.setMessage(sb.toString());
         } else {
            // A valid result leaves the message unset.
            response.setValidObject(true);
         }

         return response;
      }

      throw new Validation.RequestNotValidException("The specified request is invalid.");

   }

   @SuppressWarnings("unused")
   private ValidationLocal getLocalInterface() {
      // Gets the container's local business reference to this bean, so calls made through it pass
      // through the container.
      return sessionContext.getBusinessObject(ValidationLocal.class);
   }

}
