placeholder stream 3
