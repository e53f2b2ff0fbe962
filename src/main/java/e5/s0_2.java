package e5;

public final class s0_2 {
}
