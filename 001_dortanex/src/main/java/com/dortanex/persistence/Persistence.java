/*
 * Declares generic create, update, remove and lookup operations for Entity objects, each taking
 * one Serializable request object and returning one response object. Lookups select entities by
 * class and id, by class alone, or by the name of a named query plus a map of parameter values.
 * Single-entity lookup responses leave the entity unconstrained, so it can be null, while list
 * lookups and persist and update responses require a value. Each exception is marked
 * @ApplicationException(rollback = true), so throwing one marks the caller's container-managed
 * transaction for rollback.
 */
package com.dortanex.persistence;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.ApplicationException;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotEmpty;

/**
 * Generic persistence of entities within the persistence unit 'bankingPU'.
 */
public interface Persistence
{
  /**
   * A duplicate is reported as EntityAlreadyExistsException, which wraps the causing Throwable
   * rather than a message.
   */
  PersistEntityResponse persistEntity(
    PersistEntityRequest persistEntityRequest)
    throws RequestNotValidException,
    EntityAlreadyExistsException;

  UpdateEntityResponse updateEntity(
    UpdateEntityRequest updateEntityRequest)
    throws RequestNotValidException,
    EntityDoesNotExistException;

  RemoveEntityResponse removeEntity(
    RemoveEntityRequest removeEntityRequest)
    throws RequestNotValidException,
    EntityDoesNotExistException;

  /**
   * The request names a class, not instances, and only RequestNotValidException is declared.
   * Removing when no entity of that type exists is therefore not reported as an error.
   */
  RemoveAllEntitiesOfTypeResponse removeAllEntitiesOfType(
    RemoveAllEntitiesOfTypeRequest removeAllEntitiesOfTypeRequest)
    throws RequestNotValidException;

  /**
   * Declares no does-not-exist exception, so an id with no match can only appear as a null entity
   * in the response.
   */
  RetrieveEntityWithIdResponse retrieveEntityWithId(
    RetrieveEntityWithIdRequest retrieveEntityWithIdRequest)
    throws RequestNotValidException;

  /**
   * Returns at most one entity. retrieveEntitiesUsingNamedQuery below takes the same inputs and
   * returns a collection.
   */
  RetrieveEntityUsingNamedQueryResponse retrieveEntityUsingNamedQuery(
    RetrieveEntityUsingNamedQueryRequest retrieveEntityUsingNamedQueryRequest)
    throws RequestNotValidException;

  RetrieveAllEntitiesOfTypeResponse retrieveAllEntitiesOfType(
    RetrieveAllEntitiesOfTypeRequest retrieveAllEntitiesOfTypeRequest)
    throws RequestNotValidException;

  RetrieveEntitiesUsingNamedQueryResponse retrieveEntitiesUsingNamedQuery(
    RetrieveEntitiesUsingNamedQueryRequest retrieveEntitiesUsingNamedQueryRequest)
    throws RequestNotValidException;

  public static class PersistEntityRequest
    implements Serializable
  {
    @Valid
    @NotNull
    private Entity entity;

    public Entity getEntity()
    {
      return entity;
    }

    public void setEntity(
      final Entity entity)
    {
      this.entity = entity;
    }
  }

  public static class PersistEntityResponse
    implements Serializable
  {
    @NotNull
    private Entity entity;

    public Entity getEntity()
    {
      return entity;
    }

    public void setEntity(
      final Entity entity)
    {
      this.entity = entity;
    }
  }

  public static class UpdateEntityRequest
    implements Serializable
  {
    @Valid
    @NotNull
    private Entity entity;

    public Entity getEntity()
    {
      return entity;
    }

    public void setEntity(
      final Entity entity)
    {
      this.entity = entity;
    }
  }

  public static class UpdateEntityResponse
    implements Serializable
  {
    @NotNull
    private Entity entity;

    public Entity getEntity()
    {
      return entity;
    }

    public void setEntity(
      final Entity entity)
    {
      this.entity = entity;
    }
  }

  public static class RemoveEntityRequest
    implements Serializable
  {
    @NotNull
    private Entity entity;

    public Entity getEntity()
    {
      return entity;
    }

    public void setEntity(
      final Entity entity)
    {
      this.entity = entity;
    }
  }

  /**
   * Empty, so a successful removal is signalled only by returning without an exception.
   */
  public static class RemoveEntityResponse
    implements Serializable
  {
  }

  public static class RemoveAllEntitiesOfTypeRequest
    implements Serializable
  {
    /**
     * The bounded wildcard limits the type to Entity or a subclass at compile time.
     */
    @NotNull
    private Class<? extends Entity> entityType;

    public Class<? extends Entity> getEntityType()
    {
      return entityType;
    }

    public void setEntityType(
      final Class<? extends Entity> entityType)
    {
      this.entityType = entityType;
    }
  }

  public static class RemoveAllEntitiesOfTypeResponse
    implements Serializable
  {
  }

  public static class RetrieveEntityWithIdRequest
    implements Serializable
  {
    /**
     * Both the class and the id are required. They are needed together to identify one row.
     */
    @NotNull
    private Class<? extends Entity> entityClass;

    @NotNull
    private Long id;

    public Class<? extends Entity> getEntityClass()
    {
      return entityClass;
    }

    public void setEntityClass(
      final Class<? extends Entity> entityClass)
    {
      this.entityClass = entityClass;
    }

    public Long getId()
    {
      return id;
    }

    public void setId(
      final Long id)
    {
      this.id = id;
    }
  }

  public static class RetrieveEntityWithIdResponse
    implements Serializable
  {
    private Entity entity;

    public Entity getEntity()
    {
      return entity;
    }

    public void setEntity(
      final Entity entity)
    {
      this.entity = entity;
    }
  }

  public static class RetrieveEntityUsingNamedQueryRequest
    implements Serializable
  {
    @NotEmpty
    private String namedQueryName;

    @NotNull
    private Map<String, Object> parameterValuesByName = new HashMap<String, Object>();

    public String getNamedQueryName()
    {
      return namedQueryName;
    }

    public void setNamedQueryName(
      final String namedQueryName)
    {
      this.namedQueryName = namedQueryName;
    }

    /**
     * Returns the map itself, so parameters can be added straight through the getter.
     */
    public Map<String, Object> getParameterValuesByName()
    {
      return parameterValuesByName;
    }

    public void setParameterValuesByName(
      final Map<String, Object> parameterValuesByName)
    {
      this.parameterValuesByName = parameterValuesByName;
    }
  }

  public static class RetrieveEntityUsingNamedQueryResponse
    implements Serializable
  {
    private Entity entity;

    public Entity getEntity()
    {
      return entity;
    }

    public void setEntity(
      final Entity entity)
    {
      this.entity = entity;
    }
  }

  public static class RetrieveAllEntitiesOfTypeRequest
    implements Serializable
  {
    @NotNull
    private Class<? extends Entity> entityType;

    public Class<? extends Entity> getEntityType()
    {
      return entityType;
    }

    public void setEntityType(
      final Class<? extends Entity> entityType)
    {
      this.entityType = entityType;
    }
  }

  public static class RetrieveAllEntitiesOfTypeResponse
    implements Serializable
  {
    /**
     * The wildcard lets a typed collection such as List<BankAccount> be set directly. The same
     * wildcard stops callers from adding to it through getEntities.
     */
    @NotNull
    private Collection<? extends Entity> entities;

    public Collection<? extends Entity> getEntities()
    {
      return entities;
    }

    public void setEntities(
      final Collection<? extends Entity> entities)
    {
      this.entities = entities;
    }
  }

  public static class RetrieveEntitiesUsingNamedQueryRequest
    implements Serializable
  {
    @NotEmpty
    private String namedQueryName;

    @NotNull
    private Map<String, Object> parameterValuesByName = new HashMap<String, Object>();

    public String getNamedQueryName()
    {
      return namedQueryName;
    }

    public void setNamedQueryName(
      final String namedQueryName)
    {
      this.namedQueryName = namedQueryName;
    }

    public Map<String, Object> getParameterValuesByName()
    {
      return parameterValuesByName;
    }

    public void setParameterValuesByName(
      final Map<String, Object> parameterValuesByName)
    {
      this.parameterValuesByName = parameterValuesByName;
    }
  }

  public static class RetrieveEntitiesUsingNamedQueryResponse
    implements Serializable
  {
    @NotNull
    private Collection<Entity> entities;

    public Collection<Entity> getEntities()
    {
      return entities;
    }

    public void setEntities(
      final Collection<Entity> entities)
    {
      this.entities = entities;
    }
  }

  @ApplicationException(rollback = true)
  public static class RequestNotValidException
    extends Exception
  {
    public RequestNotValidException(
      final String message)
    {
      super(message);
    }
  }

  @ApplicationException(rollback = true)
  public static class EntityAlreadyExistsException
    extends Exception
  {
    /**
     * Throwable(cause) takes cause.toString() as its message, so the wrapped failure's class and
     * text become this exception's message.
     */
    public EntityAlreadyExistsException(
      final Throwable cause)
    {
      super(cause);
    }
  }

  @ApplicationException(rollback = true)
  public static class EntityDoesNotExistException
    extends Exception
  {
    /**
     * Built from a message and thrown by update and remove when the entity is missing, which rolls
     * the transaction back.
     */
    public EntityDoesNotExistException(
      final String message)
    {
      super(message);
    }
  }
}
