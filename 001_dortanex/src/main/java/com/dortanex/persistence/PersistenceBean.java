/*
 * Stateless session bean that gives generic create, update, delete and lookup operations over any
 * Entity subclass through the "bankingPU" entity manager. Every input and output is wrapped in
 * request and response objects. Every public method first passes its request to validateObject, so
 * an invalid request fails before the database is touched. Update and remove confirm that the
 * entity exists by calling retrieveEntityWithId through the bean's own business interface. Queries
 * over a whole type build JPQL from the name that getEntityName derives from the @Entity
 * annotation.
 */
package com.dortanex.persistence;

import com.dortanex.validation.Validation;
import com.dortanex.validation.ValidationLocal;

import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import javax.annotation.Resource;
import javax.ejb.SessionContext;
import javax.ejb.Stateless;
import javax.inject.Inject;
import javax.persistence.EntityExistsException;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

@Stateless
public class PersistenceBean
  implements PersistenceLocal, PersistenceRemote
{
  //
  // Static Fields
  //
  
  private static Logger logger;
  
  static
  {
    logger = Logger.getLogger(PersistenceBean.class.getName());
  }
  
  // 
  // Instance Fields
  //
  
  @Resource
  private SessionContext sessionContext;
  
  @PersistenceContext(unitName = "bankingPU")
  private EntityManager entityManager;
  
  /**
   * Used only by validateObject, to check each incoming request object.
   */
  @Inject
  private ValidationLocal validation;
  
  //
  // Public Methods
  //
  
  @Override
  public PersistEntityResponse persistEntity(
    final PersistEntityRequest persistEntityRequest)
    throws RequestNotValidException,
    EntityAlreadyExistsException
  {
    Entity entity;
    PersistEntityResponse persistEntityResult;
    
    validateObject(persistEntityRequest);
    
    entity = persistEntityRequest.getEntity();
    try
    {
      // EntityExistsException is turned into the checked EntityAlreadyExistsException. JPA allows
      // that condition to surface instead at flush or commit time, where this catch does not see
      // it.
      entityManager.persist(entity);
    }
    catch (final EntityExistsException entityExistsException)
    {
      throw new EntityAlreadyExistsException(entityExistsException);
    }
    
    persistEntityResult = new PersistEntityResponse();
    // The response carries the same instance that was passed in, which persist has made managed.
    persistEntityResult.setEntity(entity);
    
    return persistEntityResult;
  }
  
  @Override
  public UpdateEntityResponse updateEntity(
    final UpdateEntityRequest updateEntityRequest)
    throws RequestNotValidException,
    EntityDoesNotExistException
  {
    Entity entity;
    UpdateEntityResponse updateEntityResponse;
    
    validateObject(updateEntityRequest);
    
    entity = updateEntityRequest.getEntity();
    // A missing id is reported as nonexistent at once, with no lookup.
    if (entity.getId() == null)
    {
      throw new EntityDoesNotExistException("The entity does not exist.");
    }
    
    {
      RetrieveEntityWithIdRequest retrieveEntityWithIdRequest;
      
      retrieveEntityWithIdRequest = new RetrieveEntityWithIdRequest();
      retrieveEntityWithIdRequest.setEntityClass(entity.getClass());
      retrieveEntityWithIdRequest.setId(entity.getId());
      // The lookup uses the entity's runtime class and id, so a subclass instance is searched
      // under its own mapped type.
      if (getLocalInterface().retrieveEntityWithId(retrieveEntityWithIdRequest).getEntity() == null)
      {
        throw new EntityDoesNotExistException("The entity does not exist.");
      }
    }
    
    // merge returns a managed instance that may differ from the one passed in. The response
    // carries that returned instance.
    entity = entityManager.merge(entity);
    
    updateEntityResponse = new UpdateEntityResponse();
    updateEntityResponse.setEntity(entity);
    
    return updateEntityResponse;
  }
  
  @Override
  public RemoveEntityResponse removeEntity(
    final RemoveEntityRequest removeEntityRequest)
    throws RequestNotValidException,
    EntityDoesNotExistException
  {
    Entity entity;
    RemoveEntityResponse removeEntityResponse;
    
    validateObject(removeEntityRequest);
    
    entity = removeEntityRequest.getEntity();
    if (entity.getId() == null)
    {
      throw new EntityDoesNotExistException("The entity does not exist.");
    }
    
    {
      RetrieveEntityWithIdRequest retrieveEntityWithIdentifierRequest;
      RetrieveEntityWithIdResponse retrieveEntityWithIdentifierResponse;
      
      retrieveEntityWithIdentifierRequest = new RetrieveEntityWithIdRequest();
      retrieveEntityWithIdentifierRequest.setEntityClass(entity.getClass());
      retrieveEntityWithIdentifierRequest.setId(entity.getId());
      retrieveEntityWithIdentifierResponse = 
        getLocalInterface().retrieveEntityWithId(retrieveEntityWithIdentifierRequest);
      // The reference is replaced with the instance that was looked up, because
      // EntityManager.remove accepts only a managed entity. A detached instance from the request
      // would be rejected.
      entity = retrieveEntityWithIdentifierResponse.getEntity();
      if (entity == null)
      {
        throw new EntityDoesNotExistException("The entity does not exist.");
      }
    }
    
    entityManager.remove(entity);
    
    removeEntityResponse = new RemoveEntityResponse();
    
    return removeEntityResponse;
  }
  
  @Override
  public RemoveAllEntitiesOfTypeResponse removeAllEntitiesOfType(
    final RemoveAllEntitiesOfTypeRequest removeAllEntitiesOfTypeRequest)
    throws RequestNotValidException
  {
    validateObject(removeAllEntitiesOfTypeRequest);

    // Runs a single JPQL bulk DELETE. Entities are not loaded, so per-entity lifecycle callbacks
    // and cascades do not run for the removed rows.
    entityManager.createQuery("DELETE FROM " + 
      getEntityName(removeAllEntitiesOfTypeRequest.getEntityType())).executeUpdate();
    
    return new RemoveAllEntitiesOfTypeResponse();
  }
  
  @Override
  public RetrieveEntityWithIdResponse retrieveEntityWithId(
    final RetrieveEntityWithIdRequest retrieveEntityWithIdentifierRequest)
    throws RequestNotValidException
  {
    Entity entity;
    RetrieveEntityWithIdResponse retrieveEntityResponse;
    
    validateObject(retrieveEntityWithIdentifierRequest);
    
    entity = null;
    try
    {
      // When no row has that id, the response holds a null entity instead of an exception.
      entity = entityManager.find(retrieveEntityWithIdentifierRequest.getEntityClass(), retrieveEntityWithIdentifierRequest.getId());
    }
    catch (final NoResultException noResultException)
    {
      entity = null;
    }

    retrieveEntityResponse = new RetrieveEntityWithIdResponse();
    retrieveEntityResponse.setEntity(entity);
    
    return retrieveEntityResponse;
  }
  
  @Override
  public RetrieveEntityUsingNamedQueryResponse retrieveEntityUsingNamedQuery(
    final RetrieveEntityUsingNamedQueryRequest retrieveEntityUsingNamedQueryRequest)
    throws RequestNotValidException
  {
    Entity entity;
    String namedQueryName;
    Query query;
    RetrieveEntityUsingNamedQueryResponse retrieveEntityUsingNamedQueryResponse;
    
    validateObject(retrieveEntityUsingNamedQueryRequest);
    
    namedQueryName = retrieveEntityUsingNamedQueryRequest.getNamedQueryName();
    query = entityManager.createNamedQuery(namedQueryName);
    // Every map entry is bound as a named parameter. A name that the named query does not declare
    // makes setParameter throw IllegalArgumentException.
    for (final String parameterName : retrieveEntityUsingNamedQueryRequest.getParameterValuesByName().keySet())
    {
      query.setParameter(parameterName, 
        retrieveEntityUsingNamedQueryRequest.getParameterValuesByName().get(parameterName));
    }
    
    entity = null;
    try
    {
      // No row gives a null entity. More than one row raises NonUniqueResultException, which is
      // not caught here and reaches the caller.
      entity = (Entity)query.getSingleResult();
    }
    catch (final NoResultException noResultException)
    {
      entity = null;
    }

    retrieveEntityUsingNamedQueryResponse = new RetrieveEntityUsingNamedQueryResponse();
    retrieveEntityUsingNamedQueryResponse.setEntity(entity);
      
    return retrieveEntityUsingNamedQueryResponse;
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public RetrieveAllEntitiesOfTypeResponse retrieveAllEntitiesOfType(
    final RetrieveAllEntitiesOfTypeRequest retrieveAllEntitiesOfTypeRequest)
    throws RequestNotValidException
  {
    List<Entity> entities;
    RetrieveAllEntitiesOfTypeResponse retrieveAllEntitiesOfATypeResponse;
    
    validateObject(retrieveAllEntitiesOfTypeRequest);
    
    retrieveAllEntitiesOfATypeResponse = new RetrieveAllEntitiesOfTypeResponse();
    
    // The entity name is the @Entity name, or else the unqualified name of the entity class.
    entities = (List<Entity>)entityManager.createQuery("SELECT e FROM " + 
      getEntityName(retrieveAllEntitiesOfTypeRequest.getEntityType()) + " e").
      getResultList();
    
    retrieveAllEntitiesOfATypeResponse.setEntities(entities);
    
    return retrieveAllEntitiesOfATypeResponse;
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public RetrieveEntitiesUsingNamedQueryResponse retrieveEntitiesUsingNamedQuery(
    final RetrieveEntitiesUsingNamedQueryRequest retrieveEntitiesUsingNamedQueryRequest)
    throws RequestNotValidException
  {
    String namedQueryName;
    Query query;
    Collection<Entity> entities;
    RetrieveEntitiesUsingNamedQueryResponse retrieveEntitiesUsingNamedQueryResponse;
    
    validateObject(retrieveEntitiesUsingNamedQueryRequest);
    
    namedQueryName = retrieveEntitiesUsingNamedQueryRequest.getNamedQueryName();
    query = entityManager.createNamedQuery(namedQueryName);
    for (final String parameterName : retrieveEntitiesUsingNamedQueryRequest.getParameterValuesByName().keySet())
    {
      query.setParameter(parameterName, 
        retrieveEntitiesUsingNamedQueryRequest.getParameterValuesByName().get(parameterName));
    }
    // A query that matches nothing yields an empty collection, not null.
    entities = query.getResultList();
      
    retrieveEntitiesUsingNamedQueryResponse = new RetrieveEntitiesUsingNamedQueryResponse();
    retrieveEntitiesUsingNamedQueryResponse.setEntities(entities);
    
    return retrieveEntitiesUsingNamedQueryResponse;
  }
  
  //
  // Non-Public Methods
  //
  
  private void validateObject(
    final Object object)
    throws RequestNotValidException
  {
    // Two exceptions share the simple name RequestNotValidException. An object the validation
    // service rejects becomes this package's checked exception, carrying the service's message.
    // The service's own exception, raised for the wrapping ValidateObjectRequest, is rethrown as
    // an unchecked RuntimeException.
    Validation.ValidateObjectRequest validateObjectRequest;
    
    try
    {
      Validation.ValidateObjectResponse validateObjectResponse;
      
      validateObjectRequest = new Validation.ValidateObjectRequest();
      validateObjectRequest.setObject(object);
      validateObjectResponse = validation.validateObject(validateObjectRequest);
      
      if (!validateObjectResponse.getValidObject())
      {
        throw new RequestNotValidException(validateObjectResponse.getMessage());
      }
    }
    catch (final com.dortanex.validation.Validation.RequestNotValidException requestNotValidException)
    {
      throw new RuntimeException(requestNotValidException);
    }
  }
  
  private String getEntityName(
    final Class<? extends Entity> entityClass)
  {
    final javax.persistence.Entity entityAnnotation;
    
    // The class must carry @Entity, otherwise getAnnotation returns null and name() throws
    // NullPointerException. For example, @Entity on class Payment gives "Payment", while
    // @Entity(name = "Pay") gives "Pay".
    entityAnnotation = entityClass.getAnnotation(javax.persistence.Entity.class);
    if ((entityAnnotation.name() == null) || (entityAnnotation.name().isEmpty()))
    {
      return entityClass.getSimpleName();
    }
    else
    {
      return entityAnnotation.name();
    }
  }
  
  private PersistenceLocal getLocalInterface()
  {
    // Calls made through this container-supplied business object pass through the container, so
    // its transaction and interceptor handling apply, which a direct this-call would skip.
    return sessionContext.getBusinessObject(PersistenceLocal.class);
  }
}
