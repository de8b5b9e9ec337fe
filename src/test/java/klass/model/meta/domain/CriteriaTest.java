/*
 * Builds and stores a criteria tree of an and over an operator criteria and an or, where the or
 * joins an edge point and an all. It then walks the tree back through left and right links and the
 * sub-class and super-class links of each kind. The expression values and the path go in first,
 * then the leaves, then the or, then the and, because a parent stores its children's ids. The
 * checks on delete show that a criteria owns only its own rows. Its left, right, operands and path
 * survive until deleted on their own.
 */
package klass.model.meta.domain;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static klass.model.meta.domain.AssociationModels.allCriteria;
import static klass.model.meta.domain.AssociationModels.thisPath;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CriteriaTest
{
    @BeforeEach
    void emptyDatabase()
    {
        MetaModelDatabase.reset();
    }

    /** (this.make == "Volvo") and (this.year is edge point or all): the operands are stored before the criteria over them. */
    @Test
    void criteriaTreeIsStoredReachedThroughItsSubClassesAndCascadeDeleted()
    {
        ExpressionValue source = thisPath("Car", "Car", "make");
        // A literal operand with no path, so only its sub-class is set.
        ExpressionValue target = new ExpressionValue();
        target.setUserLiteralSubClass(new UserLiteral());
        ExpressionValue edgePath = thisPath("Car", "Car", "year");
        Criteria operator = new Criteria();
        OperatorCriteria operatorCriteria = new OperatorCriteria();
        operatorCriteria.setOperator("==");
        operator.setOperatorCriteriaSubClass(operatorCriteria);
        Criteria edgePoint = new Criteria();
        edgePoint.setEdgePointCriteriaSubClass(new EdgePointCriteria());
        Criteria all = allCriteria();
        // Exactly one argument is non-null, so each binary criteria carries a single kind: or
        // here, and on the next line.
        Criteria or = binary(new OrCriteria(), null);
        Criteria and = binary(null, new AndCriteria());
        MetaModelDatabase.inTransaction(() ->
        {
            source.cascadeInsert();
            target.cascadeInsert();
            edgePath.cascadeInsert();
            // The operands are linked only after their inserts earlier in the same transaction, so
            // the operator criteria stores their ids.
            operatorCriteria.setSourceExpressionValue(source);
            operatorCriteria.setTargetExpressionValue(target);
            edgePoint.getEdgePointCriteriaSubClass().setMemberReferencePath(edgePath.getMemberReferencePathSubClass());
            operator.cascadeInsert();
            edgePoint.cascadeInsert();
            all.cascadeInsert();
            // edgePoint and all were inserted just above, so their ids exist when the or takes
            // them as left and right.
            or.getBinaryCriteriaSubClass().setLeft(edgePoint);
            or.getBinaryCriteriaSubClass().setRight(all);
            or.cascadeInsert();
            and.getBinaryCriteriaSubClass().setLeft(operator);
            and.getBinaryCriteriaSubClass().setRight(or);
            and.cascadeInsert();
        });
        // Drops cached objects so the finds below read the tree back.
        MetaModelDatabase.clearCaches();
        // Each criteria got its id from the sequence when inserted, in the order of insertion, whatever its kind.
        List<Long> ids = List.of(operator.getId(), edgePoint.getId(), all.getId(), or.getId(), and.getId());
        // A list equals its own sorted, distinct copy only if its ids strictly increase. A
        // repeated id or any pair out of insertion order fails.
        assertEquals(ids.stream().sorted().distinct().toList(), ids);

        Criteria root = CriteriaFinder.findByPrimaryKey(and.getId());
        BinaryCriteria andBinary = root.getBinaryCriteriaSubClass();
        // Sub-class and super-class links lead back to the same cached object in both directions.
        assertSame(andBinary, andBinary.getAndCriteriaSubClass().getBinaryCriteriaSuperClass());
        assertSame(root, andBinary.getCriteriaSuperClass());
        assertNull(andBinary.getOrCriteriaSubClass());
        assertNull(root.getOperatorCriteriaSubClass());

        Criteria left = andBinary.getLeft();
        assertEquals(operator.getId(), left.getId());
        // The child records which side it sits on. The operator is the and's left, and the or's
        // right check follows below.
        assertSame(andBinary, left.getOwnerOfLeftCriteria());
        OperatorCriteria foundOperator = left.getOperatorCriteriaSubClass();
        assertEquals(List.of("==", source.getId(), target.getId()), List.of(foundOperator.getOperator(),
                foundOperator.getSourceExpressionValue().getId(), foundOperator.getTargetExpressionValue().getId()));
        assertEquals("make", foundOperator.getSourceExpressionValue().getMemberReferencePathSubClass().getPropertyName());
        // From an expression value, one relationship gives the operator it is the source of and
        // another the one it is the target of. The literal is only a target, so its source link is
        // null.
        assertSame(foundOperator, ExpressionValueFinder.findByPrimaryKey(source.getId()).getOperatorCriteriaSourceOf());
        assertSame(foundOperator, ExpressionValueFinder.findByPrimaryKey(target.getId()).getOperatorCriteriaTargetOf());
        assertNull(ExpressionValueFinder.findByPrimaryKey(target.getId()).getOperatorCriteriaSourceOf());
        assertSame(left, foundOperator.getCriteriaSuperClass());

        Criteria right = andBinary.getRight();
        assertSame(andBinary, right.getOwnerOfRightCriteria());
        assertNull(right.getOwnerOfLeftCriteria());
        BinaryCriteria orBinary = right.getBinaryCriteriaSubClass();
        assertSame(orBinary, orBinary.getOrCriteriaSubClass().getBinaryCriteriaSuperClass());
        assertNull(orBinary.getAndCriteriaSubClass());
        EdgePointCriteria foundEdgePoint = orBinary.getLeft().getEdgePointCriteriaSubClass();
        assertEquals("year", foundEdgePoint.getMemberReferencePath().getPropertyName());
        assertSame(foundEdgePoint, MemberReferencePathFinder.findByPrimaryKey(edgePath.getId()).getEdgePointCriteria());
        assertSame(orBinary.getLeft(), foundEdgePoint.getCriteriaSuperClass());
        assertSame(orBinary.getRight(), orBinary.getRight().getAllCriteriaSubClass().getCriteriaSuperClass());
        // The stored left and right ids are the ones the leaves got at insert.
        assertEquals(List.of(edgePoint.getId(), all.getId()), List.of(orBinary.getLeftId(), orBinary.getRightId()));
        // Follows and, its binary super-class, the left criteria and its operator sub-class in one
        // query. Only the root's left operator is "==", so exactly one and criteria matches.
        assertEquals(1, AndCriteriaFinder.findMany(AndCriteriaFinder.binaryCriteriaSuperClass().left().operatorCriteriaSubClass().operator().eq("==")).size());

        // Deleting the root deletes its own rows only; left and right are not owned by it.
        MetaModelDatabase.inTransaction(root::cascadeDelete);
        assertTrue(AndCriteriaFinder.findManyBypassCache(AndCriteriaFinder.all()).isEmpty());
        // The and's binary row is gone and the or's remains. Five criteria minus the root leaves
        // four.
        assertEquals(List.of(or.getId()), BinaryCriteriaFinder.findManyBypassCache(BinaryCriteriaFinder.all()).asEcList().collect(BinaryCriteria::getId));
        assertEquals(4, CriteriaFinder.findManyBypassCache(CriteriaFinder.all()).size());
        // Deletes the four remaining criteria, each with its own sub-class rows.
        MetaModelDatabase.inTransaction(() -> CriteriaFinder.findMany(CriteriaFinder.all()).cascadeDeleteAll());
        assertTrue(CriteriaFinder.findManyBypassCache(CriteriaFinder.all()).isEmpty());
        assertTrue(BinaryCriteriaFinder.findManyBypassCache(BinaryCriteriaFinder.all()).isEmpty());
        assertTrue(OrCriteriaFinder.findManyBypassCache(OrCriteriaFinder.all()).isEmpty());
        assertTrue(OperatorCriteriaFinder.findManyBypassCache(OperatorCriteriaFinder.all()).isEmpty());
        assertTrue(EdgePointCriteriaFinder.findManyBypassCache(EdgePointCriteriaFinder.all()).isEmpty());
        assertTrue(AllCriteriaFinder.findManyBypassCache(AllCriteriaFinder.all()).isEmpty());
        // The expression values compared and the path of the edge point are not owned by the criteria.
        assertEquals(3, ExpressionValueFinder.findManyBypassCache(ExpressionValueFinder.all()).size());
        assertNotEquals(0, MemberReferencePathFinder.findManyBypassCache(MemberReferencePathFinder.id().eq(edgePath.getId())).size());
    }

    /**
     * Setting the sub-class that was passed as null leaves that kind empty, so the result holds
     * only the one kind given.
     */
    private static Criteria binary(OrCriteria or, AndCriteria and)
    {
        BinaryCriteria binary = new BinaryCriteria();
        binary.setOrCriteriaSubClass(or);
        binary.setAndCriteriaSubClass(and);
        Criteria criteria = new Criteria();
        criteria.setBinaryCriteriaSubClass(binary);
        return criteria;
    }
}
